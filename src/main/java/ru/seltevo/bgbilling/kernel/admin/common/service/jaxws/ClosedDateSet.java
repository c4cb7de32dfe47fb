/*
 * Carries the two arguments of the closedDateSet request, an int typeId and a Date, as children of
 * one closedDateSet element. The matching ClosedDateSetResponse carries no content.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.Date;

/**
 * propOrder fixes the wire order as typeId then date, whatever the field order. Each entry must
 * match a field name, or JAXB rejects the class when building its context.
 */
@XmlRootElement(
    name = "closedDateSet",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "closedDateSet", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/", propOrder = {
    "typeId",
    "date"
})
public class ClosedDateSet {

    @XmlElement(name = "typeId", namespace = "")
    private int typeId;
    // The setter stores the caller's Date reference as is. A null date omits the element, and an
    // absent one unmarshals to null.
    @XmlElement(name = "date", namespace = "")
    private Date date;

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

    /**
     * 
     * @return
     *     returns Date
     */
    public Date getDate() {
        return this.date;
    }

    /**
     * 
     * @param date
     *     the value for the date property
     */
    public void setDate(Date date) {
        this.date = date;
    }

}
