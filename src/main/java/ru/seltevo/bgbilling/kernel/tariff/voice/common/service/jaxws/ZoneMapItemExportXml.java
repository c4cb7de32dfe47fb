/*
 * Holds the mapId argument of a zoneMapItemExportXml call as the zoneMapItemExportXml request
 * element. Its single unqualified child is mapId, as named by the @WebParam in TariffVoiceService.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "zoneMapItemExportXml", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zoneMapItemExportXml", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
public class ZoneMapItemExportXml {

    /**
     * This is a primitive int, so an omitted element gives 0. JAXB uses this field rather than the
     * accessors below, so those may change without affecting the XML.
     */
    @XmlElement(name = "mapId", namespace = "")
    private int mapId;

    /**
     * 
     * @return
     *     returns int
     */
    public int getMapId() {
        return mapId;
    }

    /**
     * 
     * @param mapId
     *     the value for the mapId property
     */
    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

}
