/*
 * Carries two ints, id and pos, as the tariffNodeSetPos element, and the paired response element
 * is empty. JAXB binds the private fields directly, so the accessors neither validate nor convert
 * the values.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * propOrder puts id ahead of pos in the marshalled XML.
 */
@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeSetPos")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeSetPos", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "id",
    "pos"
})
public class TariffNodeSetPos {

    @XmlElement(name = "id", namespace = "")
    private int id;
    // No range is enforced here. pos may be any int, including a negative one, and an absent
    // element gives 0.
    @XmlElement(name = "pos", namespace = "")
    private int pos;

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
     *     returns int
     */
    public int getPos() {
        return this.pos;
    }

    /**
     * 
     * @param pos
     *     the value for the pos property
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

}
