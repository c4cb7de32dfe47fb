/*
 * Carries the String answer of errorLogMessageGet as one unqualified return element. JAXB binds
 * the field, and the getter and setter simply read and write it.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "errorLogMessageGetResponse",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "errorLogMessageGetResponse", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class ErrorLogMessageGetResponse {

    /**
     * Named _return because return is a Java keyword. A null value leaves the element out, while
     * an empty string yields an empty element.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    /**
     * 
     * @return
     *     returns String
     */
    public String getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(String _return) {
        this._return = _return;
    }

}
