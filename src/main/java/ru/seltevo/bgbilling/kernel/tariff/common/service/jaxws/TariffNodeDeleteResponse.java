/*
 * Stands for the empty tariffNodeDeleteResponse element. The class has no fields, so it marshals
 * to a bare element and unmarshals into an instance with nothing to read.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeDeleteResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeDeleteResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffNodeDeleteResponse {


}
