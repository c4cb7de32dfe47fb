/*
 * Request for errorLogSourceList with a single int moduleId, answered by
 * ErrorLogSourceListResponse with an IdTitle list. JAXB binds the field, not the accessors.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "errorLogSourceList",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "errorLogSourceList", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class ErrorLogSourceList {

    /**
     * As a primitive, moduleId is always marshalled, and an absent element unmarshals to 0. With
     * only one field, no propOrder is needed.
     */
    @XmlElement(name = "moduleId", namespace = "")
    private int moduleId;

    /**
     * 
     * @return
     *     returns int
     */
    public int getModuleId() {
        return this.moduleId;
    }

    /**
     * 
     * @param moduleId
     *     the value for the moduleId property
     */
    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

}
