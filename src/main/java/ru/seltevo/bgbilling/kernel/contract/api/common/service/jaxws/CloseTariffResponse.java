/*
 * Empty response wrapper for closeTariff. Its childless root element only shows that the operation
 * returned without a fault.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "closeTariffResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "closeTariffResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class CloseTariffResponse {

}
