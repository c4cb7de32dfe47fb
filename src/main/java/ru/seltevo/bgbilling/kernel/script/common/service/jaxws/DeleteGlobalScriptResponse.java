/*
 * Maps the empty deleteGlobalScriptResponse element in the service namespace. It has no fields, so
 * the reply only signals that deleteGlobalScript returned without a fault.
 */
package ru.seltevo.bgbilling.kernel.script.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteGlobalScriptResponse", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteGlobalScriptResponse", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
public class DeleteGlobalScriptResponse {

}
