/*
 * Maps the getGlobalScriptResponse element, which carries one GlobalScript bean back as the
 * unqualified return child. The bean is paired with the getGlobalScript request that sends an int
 * argument.
 */
package ru.seltevo.bgbilling.kernel.script.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScript;

@XmlRootElement(name = "getGlobalScriptResponse", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGlobalScriptResponse", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
public class GetGlobalScriptResponse {

    /**
     * The underscore avoids the Java keyword return while the element name stays return. An absent
     * element leaves this null, so callers of getReturn must handle null.
     */
    @XmlElement(name = "return", namespace = "")
    private GlobalScript _return;

    /**
     *
     * @return
     *     returns GlobalScript
     */
    public GlobalScript getReturn() {
        return this._return;
    }

    /**
     *
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(GlobalScript _return) {
        this._return = _return;
    }

}
