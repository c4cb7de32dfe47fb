/*
 * Request element of the categoryGet operation of NumberResourceService. It carries the requested
 * category id as its one child element.
 */
package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "categoryGet", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "categoryGet", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
public class CategoryGet {

    /**
     * Because of FIELD access, JAXB binds this field rather than the accessors. Namespace ""
     * leaves the element unqualified, and a request without it leaves the id at 0.
     */
    @XmlElement(name = "id", namespace = "")
    private int id;

    /**
     * @return returns current value of field id
     */
    public int getId() {
        return this.id;
    }

    /**
     * @param id id is set with specified value
     */
    public void setId(int id) {
        this.id = id;
    }

}
