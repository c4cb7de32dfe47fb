/*
 * Empty JAXB binding for the contractParameterListCustomValueUpdateResponse root element; with no
 * fields it marshals to an element with no children, so the reply signals completion only by its
 * presence.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "contractParameterListCustomValueUpdateResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contractParameterListCustomValueUpdateResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class ContractParameterListCustomValueUpdateResponse {
}
