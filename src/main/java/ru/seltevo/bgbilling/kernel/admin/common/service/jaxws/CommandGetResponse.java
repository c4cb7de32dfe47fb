/*
 * Carries the String result of commandGet as one unqualified return element. JAXB binds the field
 * directly, so the accessors only serve Java code that builds or reads the reply.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "commandGetResponse",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "commandGetResponse", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class CommandGetResponse {

    /**
     * A null string omits the element, while an empty string produces an empty return element. The
     * two cases stay distinguishable on the wire.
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
