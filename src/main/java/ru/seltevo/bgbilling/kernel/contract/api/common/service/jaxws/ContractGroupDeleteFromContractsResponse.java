/*
 * Empty JAXB binding for the contractGroupDeleteFromContractsResponse root element in the service
 * namespace; it has no fields, so it marshals to an element with no content and the reply carries
 * no data.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "contractGroupDeleteFromContractsResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contractGroupDeleteFromContractsResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class ContractGroupDeleteFromContractsResponse {
}
