/*
 * Holds the two int arguments sent as the tariffNodeCheckForSwap element, and the matching
 * response element carries one boolean. With FIELD access, JAXB reads and writes the private
 * fields directly, so the accessors below are plain Java access with no checks.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * propOrder puts id1 before id2 on the wire. Every name listed here must match a field, or JAXB
 * rejects the class.
 */
@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeCheckForSwap")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeCheckForSwap", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "id1",
    "id2"
})
public class TariffNodeCheckForSwap {

    @XmlElement(name = "id1", namespace = "")
    private int id1;
    @XmlElement(name = "id2", namespace = "")
    private int id2;

    /**
     * 
     * @return
     *     returns int
     */
    public int getId1() {
        return this.id1;
    }

    /**
     * 
     * @param id1
     *     the value for the id1 property
     */
    public void setId1(int id1) {
        this.id1 = id1;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getId2() {
        return this.id2;
    }

    /**
     * 
     * @param id2
     *     the value for the id2 property
     */
    public void setId2(int id2) {
        this.id2 = id2;
    }

}
