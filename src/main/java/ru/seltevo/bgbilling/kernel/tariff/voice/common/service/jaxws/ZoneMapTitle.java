/*
 * Request element for zoneMapTitle, carrying only the id of the map whose title is wanted.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "zoneMapTitle", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zoneMapTitle", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
public class ZoneMapTitle {

    @XmlElement(name = "mapId", namespace = "")
    private int mapId;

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
}
