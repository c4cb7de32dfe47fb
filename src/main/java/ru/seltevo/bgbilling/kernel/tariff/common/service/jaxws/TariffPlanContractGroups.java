/*
 * Represents the tariffPlanContractGroups element, which takes no arguments. The class has no
 * fields, so the request is a bare element and all data comes back in the response list.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffPlanContractGroups")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffPlanContractGroups", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffPlanContractGroups {


}
