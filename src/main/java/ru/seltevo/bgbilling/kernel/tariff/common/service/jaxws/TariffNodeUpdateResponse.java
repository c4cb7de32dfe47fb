/*
 * Stands for the empty tariffNodeUpdateResponse element. No fields are declared, so it marshals to
 * a bare element and carries no result back to the caller.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeUpdateResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeUpdateResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffNodeUpdateResponse {


}
