/*
 * Holds the code and deleteAll arguments of a geographicCodeDelete call, so that JAXB can read and
 * write them as the geographicCodeDelete request element in the service namespace.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * propOrder lists field names, not XML names, so renaming a field means changing this list too.
 * The children are unqualified because their namespace is empty.
 */
@XmlRootElement(name = "geographicCodeDelete", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geographicCodeDelete", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "code",
    "deleteAll"
})
public class GeographicCodeDelete {

    @XmlElement(name = "code", namespace = "")
    private String code;
    // This is a primitive, so a request without deleteAll unmarshals with false.
    @XmlElement(name = "deleteAll", namespace = "")
    private boolean deleteAll;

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

    public boolean isDeleteAll() {
        return deleteAll;
    }

    public void setDeleteAll(boolean deleteAll) {
        this.deleteAll = deleteAll;
    }
}
