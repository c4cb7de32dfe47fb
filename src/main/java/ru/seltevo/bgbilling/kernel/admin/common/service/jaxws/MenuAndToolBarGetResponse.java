/*
 * Carries the String result of menuAndToolBarGet as one unqualified return element. JAXB binds it
 * through the field, while the accessors serve Java callers.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "menuAndToolBarGetResponse",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "menuAndToolBarGetResponse", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class MenuAndToolBarGetResponse {

    /**
     * Text placed here travels as escaped character data. A null value omits the element, and an
     * empty string yields an empty one.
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
