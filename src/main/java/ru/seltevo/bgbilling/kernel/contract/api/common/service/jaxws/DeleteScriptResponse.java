/*
 * Empty JAXB binding for the deleteScriptResponse root element; it has no fields, so it marshals
 * to an element with no content and returns no data.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteScriptResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteScriptResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class DeleteScriptResponse {
}
