/*
 * Returns the String answer of configXmlGet inside one unqualified return element, with JAXB
 * reading and writing the field directly.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "configXmlGetResponse",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configXmlGetResponse", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class ConfigXmlGetResponse {

    /**
     * Any XML text stored here travels as escaped character data of the return element, not as
     * nested elements, and unmarshals back to the same string.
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
