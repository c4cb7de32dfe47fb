/*
 * Carries two ints, id and mtreeId, as the tariffNodeFix element, with an empty response element
 * in reply. FIELD access binds the private fields directly, leaving the getters and setters as
 * plain accessors.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * propOrder writes id before mtreeId. Each name must match a field for JAXB to accept the class.
 */
@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeFix")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeFix", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "id",
    "mtreeId"
})
public class TariffNodeFix {

    @XmlElement(name = "id", namespace = "")
    private int id;
    // A missing element leaves either int at 0 after unmarshalling.
    @XmlElement(name = "mtreeId", namespace = "")
    private int mtreeId;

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
    public int getMtreeId() {
        return this.mtreeId;
    }

    /**
     * 
     * @param mtreeId
     *     the value for the mtreeId property
     */
    public void setMtreeId(int mtreeId) {
        this.mtreeId = mtreeId;
    }

}
