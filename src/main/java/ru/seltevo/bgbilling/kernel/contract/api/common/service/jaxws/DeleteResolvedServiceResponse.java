/*
 * Empty JAXB binding for the deleteResolvedServiceResponse root element; with no fields,
 * marshalling yields an element with no children, so the reply carries nothing but its presence.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteResolvedServiceResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteResolvedServiceResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class DeleteResolvedServiceResponse {
}
