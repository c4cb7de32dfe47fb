/*
 * Request for configXmlGet, carrying an int moduleId and a boolean local. Both are primitives, so
 * both are always marshalled, and an omitted element unmarshals to 0 or false rather than null.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * propOrder puts moduleId before local in the XML. The names must match the fields, or JAXB
 * rejects the class when building its context.
 */
@XmlRootElement(
    name = "configXmlGet",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configXmlGet", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/", propOrder = {
    "moduleId",
    "local"
})
public class ConfigXmlGet {

    @XmlElement(name = "moduleId", namespace = "")
    private int moduleId;
    // The boolean has the getter isLocal, but JAXB reads the field here, so the accessor name does
    // not affect the XML.
    @XmlElement(name = "local", namespace = "")
    private boolean local;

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

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isLocal() {
        return this.local;
    }

    /**
     * 
     * @param local
     *     the value for the local property
     */
    public void setLocal(boolean local) {
        this.local = local;
    }

}
