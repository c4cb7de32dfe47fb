/*
 * Empty response wrapper for changeTariff. It marshals as a root element with no children, so the
 * reply reports only success or a fault.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeTariffResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "changeTariffResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class ChangeTariffResponse {

}
