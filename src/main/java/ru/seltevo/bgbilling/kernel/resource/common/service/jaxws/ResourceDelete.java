/*
 * Request element of the resourceDelete operation. It carries the identifiers of the numbers to
 * delete, packed into one string.
 */
package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "resourceDelete", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resourceDelete", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
public class ResourceDelete {

    /**
     * JAXB copies the element text into this field as it arrives, with no parsing or checks here.
     * If the ids element is absent, the field stays null.
     */
    @XmlElement(name = "ids", namespace = "")
    private String ids;

    /**
     * @return returns current value of field ids
     */
    public String getIds() {
        return this.ids;
    }

    /**
     * @param ids ids is set with specified value
     */
    public void setIds(String ids) {
        this.ids = ids;
    }

}
