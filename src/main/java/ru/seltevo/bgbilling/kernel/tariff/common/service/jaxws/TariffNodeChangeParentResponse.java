/*
 * Empty JAXB response wrapper for the void tariffNodeChangeParent operation, so a successful reply
 * holds only the namespaced root element.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "tariffNodeChangeParentResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeChangeParentResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffNodeChangeParentResponse {

}
