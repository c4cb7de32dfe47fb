/*
 * Empty JAXB binding for the contractParameterMultiListCustomValueUpdateResponse root element; it
 * declares no fields, so marshalling produces an element with no children and callers get nothing
 * to read from it.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "contractParameterMultiListCustomValueUpdateResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contractParameterMultiListCustomValueUpdateResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class ContractParameterMultiListCustomValueUpdateResponse {
}
