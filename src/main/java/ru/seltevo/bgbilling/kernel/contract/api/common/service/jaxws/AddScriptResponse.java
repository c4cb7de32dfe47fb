/*
 * Empty response wrapper for addScript. It marshals as a root element with no content, so the
 * reply carries only success or a fault.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addScriptResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "addScriptResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class AddScriptResponse {

}
