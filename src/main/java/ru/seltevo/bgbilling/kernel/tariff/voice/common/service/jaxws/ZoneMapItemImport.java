/*
 * Holds the mapId and data arguments of a zoneMapItemImport call as the zoneMapItemImport request
 * element. The element names and their order must match the @WebParam declarations in
 * TariffVoiceService.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * propOrder puts mapId before data and refers to field names. Renaming either field requires
 * updating this list.
 */
@XmlRootElement(name = "zoneMapItemImport", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zoneMapItemImport", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "mapId",
    "data"
})
public class ZoneMapItemImport {

    @XmlElement(name = "mapId", namespace = "")
    private int mapId;
    // This is a reference type, so a request without data leaves it null, while an omitted mapId
    // above gives 0.
    @XmlElement(name = "data", namespace = "")
    private String data;

    /**
     * 
     * @return
     *     returns int
     */
    public int getMapId() {
        return this.mapId;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getData() {
        return this.data;
    }

    /**
     * 
     * @param data
     *     the value for the data property
     */
    public void setData(String data) {
        this.data = data;
    }

}
