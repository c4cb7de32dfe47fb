/*
 * Carries the arguments of the tariffNodeCreate element: two ints, mtreeId and parent, and a
 * String, type. The paired response returns one int. JAXB fills the fields directly through FIELD
 * access, and the accessors only read or assign them.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order as mtreeId, parent, type, so adding a field means adding its
 * name here too.
 */
@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeCreate")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeCreate", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "mtreeId",
    "parent",
    "type"
})
public class TariffNodeCreate {

    @XmlElement(name = "mtreeId", namespace = "")
    private int mtreeId;
    @XmlElement(name = "parent", namespace = "")
    private int parent;
    // Unlike the int fields, type is a reference. It is null when the element is absent, and a
    // null value is left out of the marshalled XML.
    @XmlElement(name = "type", namespace = "")
    private String type;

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

    /**
     * 
     * @return
     *     returns int
     */
    public int getParent() {
        return this.parent;
    }

    /**
     * 
     * @param parent
     *     the value for the parent property
     */
    public void setParent(int parent) {
        this.parent = parent;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getType() {
        return this.type;
    }

    /**
     * 
     * @param type
     *     the value for the type property
     */
    public void setType(String type) {
        this.type = type;
    }

}
