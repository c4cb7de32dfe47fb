/*
 * Empty response element for zoneMapUpdate: the operation returns nothing, so the element only
 * tells the caller that the call finished.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "zoneMapUpdateResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zoneMapUpdateResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
public class ZoneMapUpdateResponse {

}
