/*
 * Holds the mapId argument of a geographicCodeTreeXml call as the geographicCodeTreeXml request
 * element, whose single unqualified child is named mapId.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "geographicCodeTreeXml", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geographicCodeTreeXml", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
public class GeographicCodeTreeXml {

    /**
     * This is a primitive int, so an omitted mapId unmarshals as 0 rather than null. A single
     * child needs no propOrder.
     */
    @XmlElement(name = "mapId", namespace = "")
    private int mapId;

    public int getMapId() {
        return mapId;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }
}
