/*
 * Maps the getFunctionResponse element, which carries back the single Function bean read for the
 * requested id. The bean is held in an unqualified child named return.
 */
package ru.seltevo.bgbilling.kernel.script.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.script.common.bean.Function;

@XmlRootElement(name = "getFunctionResponse", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFunctionResponse", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
public class GetFunctionResponse {

    /**
     * Renamed with an underscore because return is a Java keyword. If the reply has no return
     * element, for example when no bean was sent, getReturn yields null.
     */
    @XmlElement(name = "return", namespace = "")
    private Function _return;

    /**
     *
     * @return
     *     returns Function
     */
    public Function getReturn() {
        return this._return;
    }

    /**
     *
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(Function _return) {
        this._return = _return;
    }

}
