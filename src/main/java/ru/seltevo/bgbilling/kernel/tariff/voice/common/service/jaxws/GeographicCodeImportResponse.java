/*
 * This is the empty geographicCodeImportResponse element, the reply to the void
 * geographicCodeImport. It carries no data, so adding a field here would change the reply message.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "geographicCodeImportResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geographicCodeImportResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
public class GeographicCodeImportResponse {

}
