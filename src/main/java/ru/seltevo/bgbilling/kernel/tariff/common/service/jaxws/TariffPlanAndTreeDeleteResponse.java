/*
 * Models the empty tariffPlanAndTreeDeleteResponse element. With no fields declared, it marshals
 * to a bare element and unmarshals into an instance with no data.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffPlanAndTreeDeleteResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffPlanAndTreeDeleteResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffPlanAndTreeDeleteResponse {


}
