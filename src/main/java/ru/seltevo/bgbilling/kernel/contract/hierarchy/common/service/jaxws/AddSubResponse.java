/*
 * Empty JAXB response wrapper for addSub. The operation returns nothing, so this element only
 * marks completion in the service namespace.
 */
package ru.seltevo.bgbilling.kernel.contract.hierarchy.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "addSubResponse", namespace = "http://service.common.hierarchy.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addSubResponse", namespace = "http://service.common.hierarchy.contract.kernel.bgbilling.seltevo.ru/")
public class AddSubResponse
{
}
