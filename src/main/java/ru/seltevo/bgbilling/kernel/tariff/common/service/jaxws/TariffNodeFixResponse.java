/*
 * Represents the empty tariffNodeFixResponse element. With no fields it marshals to a bare
 * element, so callers get no value back from it.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeFixResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeFixResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffNodeFixResponse {


}
