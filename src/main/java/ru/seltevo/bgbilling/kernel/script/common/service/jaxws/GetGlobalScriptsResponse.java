/*
 * Maps the getGlobalScriptsResponse element, which returns every GlobalScript the operation sends.
 * Each script is carried as a repeated unqualified return child element.
 */
package ru.seltevo.bgbilling.kernel.script.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScript;

@XmlRootElement(name = "getGlobalScriptsResponse", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGlobalScriptsResponse", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
public class GetGlobalScriptsResponse {

    /**
     * Each list entry becomes its own return element. A reply with no entries leaves the field
     * null rather than an empty list, so callers must check for null before iterating.
     */
    @XmlElement(name = "return", namespace = "")
    private java.util.List<GlobalScript> _return;

    /**
     *
     * @return
     *     returns List<GlobalScript>
     */
    public java.util.List<GlobalScript> getReturn() {
        return this._return;
    }

    /**
     *
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(java.util.List<GlobalScript> _return) {
        this._return = _return;
    }

}
