/*
 * JAXB request wrapper for tariffNodeChangeParent, carrying two ints. Field access binds the
 * private fields directly.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "tariffNodeChangeParent", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeChangeParent", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "id",
    "value"
})
public class TariffNodeChangeParent {

    @XmlElement(name = "id", namespace = "")
    private int id;
    // The element name value must match the second WebParam of tariffNodeChangeParent.
    @XmlElement(name = "value", namespace = "")
    private int value;

    public int getId() {
        return this.id;
    }

    public void setId(int id_) {
        this.id = id_;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value_) {
        this.value = value_;
    }

}
