/*
 * Holds the four arguments of a geographicCodeImport call, the data payload, a prefix and two
 * flags, as the geographicCodeImport request element. The element names and their order must match
 * the @WebParam names and order in TariffVoiceService.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * The order of this propOrder, data, prefix, addNew, updateExist, fixes the order of the child
 * elements. Each entry must be an existing field name.
 */
@XmlRootElement(name = "geographicCodeImport", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geographicCodeImport", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "data",
    "prefix",
    "addNew",
    "updateExist"
})
public class GeographicCodeImport {

    @XmlElement(name = "data", namespace = "")
    private String data;
    // This is a reference type, so an omitted prefix arrives as null, not as a default value.
    @XmlElement(name = "prefix", namespace = "")
    private String prefix;
    // Both flags are primitive booleans, so omitting either element gives false. They are bound
    // independently of each other.
    @XmlElement(name = "addNew", namespace = "")
    private boolean addNew;
    // Bound directly through the field, since access is FIELD. The accessors below are not used by
    // JAXB.
    @XmlElement(name = "updateExist", namespace = "")
    private boolean updateExist;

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

    public String getPrefix() {
        return this.prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public boolean isAddNew() {
        return addNew;
    }

    public void setAddNew(boolean addNew) {
        this.addNew = addNew;
    }

    public boolean isUpdateExist() {
        return updateExist;
    }

    public void setUpdateExist(boolean updateExist) {
        this.updateExist = updateExist;
    }

}
