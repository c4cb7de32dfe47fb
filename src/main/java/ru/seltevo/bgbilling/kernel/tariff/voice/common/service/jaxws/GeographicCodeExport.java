/*
 * Holds the single fromPrefix argument of a geographicCodeExport call as the geographicCodeExport
 * request element. A single child needs no propOrder.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "geographicCodeExport", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geographicCodeExport", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
public class GeographicCodeExport {
    /**
     * With XmlAccessType.FIELD, JAXB binds this field directly, and the getter and setter serve
     * only Java callers. A missing element leaves the field null.
     */
    @XmlElement(name = "fromPrefix", namespace = "")
    private String fromPrefix;

    public String getFromPrefix() {
        return fromPrefix;
    }

    public void setFromPrefix(String fromPrefix) {
        this.fromPrefix = fromPrefix;
    }
}
