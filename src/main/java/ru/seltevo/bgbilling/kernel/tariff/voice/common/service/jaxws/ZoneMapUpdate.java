/*
 * Request element for zoneMapUpdate, carrying a map id and its new title, written in that order as
 * unqualified child elements that JAXB binds to the private fields directly.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "zoneMapUpdate", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zoneMapUpdate", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "mapId",
    "title"
})
public class ZoneMapUpdate {

    @XmlElement(name = "mapId", namespace = "")
    private int mapId;
    @XmlElement(name = "title", namespace = "")
    private String title;

    /**
     * 
     * @return
     *     returns int
     */
    public int getMapId() {
        return this.mapId;
    }

    /**
     * 
     * @param mapId
     *     the value for the mapId property
     */
    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * 
     * @param title
     *     the value for the title property
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
