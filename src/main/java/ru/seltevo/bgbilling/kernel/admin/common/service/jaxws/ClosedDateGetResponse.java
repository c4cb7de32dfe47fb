/*
 * Returns the java.util.Date answer of closedDateGet as one unqualified return element. JAXB maps
 * the field directly, and the getter and setter only read and write it.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.Date;

@XmlRootElement(
    name = "closedDateGetResponse",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "closedDateGetResponse", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class ClosedDateGetResponse {

    /**
     * A null date is left out of the XML. A missing return element unmarshals to null, so callers
     * must handle a null result.
     */
    @XmlElement(name = "return", namespace = "")
    private Date _return;

    /**
     * 
     * @return
     *     returns Date
     */
    public Date getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(Date _return) {
        this._return = _return;
    }

}
