/*
 * Empty JAXB response wrapper for freeContract, which returns no value, so the element has no
 * children and only signals that the call completed.
 */
package ru.seltevo.bgbilling.kernel.contract.hierarchy.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "freeContractResponse", namespace = "http://service.common.hierarchy.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "freeContractResponse", namespace = "http://service.common.hierarchy.contract.kernel.bgbilling.seltevo.ru/")
public class FreeContractResponse
{
}
