/*
 * This is the empty zoneList request element. TariffVoiceService.zoneList takes no arguments, so
 * this element has no children and only names the operation being called.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "zoneList", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zoneList", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
public class ZoneList {

}
