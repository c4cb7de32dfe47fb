/*
 * Carries the arguments of the zoneMapItemUpdate call as one XML element: a map id, a list of
 * geographic codes, and the zone and level values to apply to each of those codes. With field
 * access, JAXB reads and writes the private fields directly, and propOrder fixes the order of the
 * child elements. The accessors serve only Java callers. The child elements have an empty
 * namespace, so they are unqualified while the root sits in the service namespace.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "zoneMapItemUpdate", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zoneMapItemUpdate", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "mapId",
    "codes",
    "zoneId",
    "levelStart",
    "levelEnd"
})
public class ZoneMapItemUpdate {

    @XmlElement(name = "mapId", namespace = "")
    private int mapId;
    @XmlElement(name = "codes", namespace = "")
    private List<String> codes;
    @XmlElement(name = "zoneId", namespace = "")
    private int zoneId;

    @XmlElement(name = "levelStart", namespace = "")
    private int levelStart;

    @XmlElement(name = "levelEnd", namespace = "")
    private int levelEnd;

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
     *     returns List<String>
     */
    public List<String> getCodes() {
        return this.codes;
    }

    /**
     * 
     * @param codes
     *     the value for the codes property
     */
    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getZoneId() {
        return this.zoneId;
    }

    /**
     * 
     * @param zoneId
     *     the value for the zoneId property
     */
    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getLevelStart() {
        return this.levelStart;
    }

    /**
     * 
     * @param levelStart
     *     the value for the levelStart property
     */
    public void setLevelStart(int levelStart) {
        this.levelStart = levelStart;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getLevelEnd() {
        return this.levelEnd;
    }

    /**
     * 
     * @param levelEnd
     *     the value for the levelEnd property
     */
    public void setLevelEnd(int levelEnd) {
        this.levelEnd = levelEnd;
    }
}
