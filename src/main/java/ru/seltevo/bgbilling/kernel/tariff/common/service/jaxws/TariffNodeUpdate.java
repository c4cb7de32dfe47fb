/*
 * Carries an int id and a String data as the tariffNodeUpdate element, answered by an empty
 * response element. FIELD access lets JAXB set the fields without going through the setters, which
 * only assign.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * propOrder writes id before data.
 */
@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeUpdate")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeUpdate", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "id",
    "data"
})
public class TariffNodeUpdate {

    @XmlElement(name = "id", namespace = "")
    private int id;
    // data travels as element text, so JAXB escapes any markup characters inside it. A null value
    // omits the element, and an absent element leaves the field null.
    @XmlElement(name = "data", namespace = "")
    private String data;

    /**
     * 
     * @return
     *     returns int
     */
    public int getId() {
        return this.id;
    }

    /**
     * 
     * @param id
     *     the value for the id property
     */
    public void setId(int id) {
        this.id = id;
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
