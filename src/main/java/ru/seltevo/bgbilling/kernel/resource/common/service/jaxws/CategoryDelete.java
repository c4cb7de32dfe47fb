/*
 * Request element of the categoryDelete operation of NumberResourceService. Its single id child
 * carries the method's id parameter.
 */
package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "categoryDelete", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "categoryDelete", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
public class CategoryDelete {

    /**
     * The empty namespace leaves the id child unqualified while the root stays in the service
     * namespace. Under FIELD access, JAXB binds this private field directly.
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
