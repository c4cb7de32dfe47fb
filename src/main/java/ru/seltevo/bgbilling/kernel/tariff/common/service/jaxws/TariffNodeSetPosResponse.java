/*
 * Models the empty tariffNodeSetPosResponse element. It declares no fields, so marshalling emits a
 * bare element and unmarshalling yields an instance with nothing to read.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeSetPosResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeSetPosResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffNodeSetPosResponse {


}
