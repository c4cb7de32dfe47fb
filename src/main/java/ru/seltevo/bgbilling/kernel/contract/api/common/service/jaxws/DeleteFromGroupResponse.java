/*
 * Empty JAXB binding for the deleteFromGroupResponse root element; having no fields, it marshals
 * to an element with no content, so the reply carries no data.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteFromGroupResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteFromGroupResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class DeleteFromGroupResponse {
}
