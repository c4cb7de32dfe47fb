/*
 * Holds the code, destId, startLevel and endLevel arguments of a geographicCodeUpdate call as the
 * geographicCodeUpdate request element. The element names repeat the @WebParam names of
 * TariffVoiceService.geographicCodeUpdate exactly.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * propOrder gives the child element order and must name the fields. Adding a field without listing
 * it here makes JAXB reject the class.
 */
@XmlRootElement(name = "geographicCodeUpdate", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geographicCodeUpdate", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "code",
    "destId",
    "startLevel",
    "endLevel"
})
public class GeographicCodeUpdate {

    @XmlElement(name = "code", namespace = "")
    private String code;
    // destId, startLevel and endLevel are primitive ints, so each one that is omitted unmarshals
    // as 0.
    @XmlElement(name = "destId", namespace = "")
    private int destId;
    // Bound through the field under XmlAccessType.FIELD. The setters do no range checks, so any
    // int passes through unchanged.
    @XmlElement(name = "startLevel", namespace = "")
    private int startLevel;
    @XmlElement(name = "endLevel", namespace = "")
    private int endLevel;

    /**
     * 
     * @return
     *     returns String
     */
    public String getCode() {
        return this.code;
    }

    /**
     * 
     * @param code
     *     the value for the code property
     */
    public void setCode(String code) {
        this.code = code;
    }

    public int getDestId() {
        return this.destId;
    }

    public void setDestId(int destId) {
        this.destId = destId;
    }

    public int getStartLevel() {
        return this.startLevel;
    }

    public void setStartLevel(int startLevel) {
        this.startLevel = startLevel;
    }

    public int getEndLevel() {
        return this.endLevel;
    }

    public void setEndLevel(int endLevel) {
        this.endLevel = endLevel;
    }

}
