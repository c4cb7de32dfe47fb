/*
 * Request element of the resourceUseHistory operation. It carries, as its only child, the id of
 * the number whose use history is wanted.
 */
package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "resourceUseHistory", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resourceUseHistory", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
public class ResourceUseHistory {

    /**
     * Under FIELD access, JAXB binds this field directly under the unqualified name resourceId. A
     * request without that element leaves the value at 0.
     */
    @XmlElement(name = "resourceId", namespace = "")
    private int resourceId;

    /**
     * @return returns current value of field resourceId
     */
    public int getResourceId() {
        return this.resourceId;
    }

    /**
     * @param resourceId resourceId is set with specified value
     */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

}
