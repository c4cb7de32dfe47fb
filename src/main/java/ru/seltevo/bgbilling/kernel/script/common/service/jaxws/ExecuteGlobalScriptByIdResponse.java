/*
 * Maps the executeGlobalScriptByIdResponse element, which carries the String result of the
 * executeGlobalScriptById operation back to the caller. The result sits in an unqualified child
 * element named return.
 */
package ru.seltevo.bgbilling.kernel.script.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "executeGlobalScriptByIdResponse", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "executeGlobalScriptByIdResponse", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
public class ExecuteGlobalScriptByIdResponse {

    /**
     * The leading underscore is needed because return is a Java keyword, while the XML name stays
     * return. If the element is absent, the field stays null.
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
