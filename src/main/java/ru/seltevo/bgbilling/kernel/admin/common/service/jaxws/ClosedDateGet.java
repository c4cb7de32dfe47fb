/*
 * Carries the single int argument typeId of the closedDateGet request. JAXB binds the field itself
 * because of field access, so the accessors are plain pass-throughs for Java code.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "closedDateGet",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "closedDateGet", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class ClosedDateGet {

    /**
     * Because typeId is a primitive, it is always marshalled, even when never set. An absent
     * element unmarshals to 0.
     */
    @XmlElement(name = "typeId", namespace = "")
    private int typeId;

    /**
     * 
     * @return
     *     returns int
     */
    public int getTypeId() {
        return this.typeId;
    }

    /**
     * 
     * @param typeId
     *     the value for the typeId property
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

}
