/*
 * Maps the getFunctionListResponse element, which returns the FunctionRow list built by
 * getFunctionList. Each row holds a function's id, its title and its event types joined into one
 * string.
 */
package ru.seltevo.bgbilling.kernel.script.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.script.common.bean.FunctionRow;

@XmlRootElement(name = "getFunctionListResponse", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFunctionListResponse", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
public class GetFunctionListResponse {

    /**
     * The list is written as one repeated unqualified return element per FunctionRow. When a reply
     * has no such elements, the field stays null rather than holding an empty list.
     */
    @XmlElement(name = "return", namespace = "")
    private java.util.List<FunctionRow> _return;

    /**
     *
     * @return
     *     returns List<FunctionRow>
     */
    public java.util.List<FunctionRow> getReturn() {
        return this._return;
    }

    /**
     *
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(java.util.List<FunctionRow> _return) {
        this._return = _return;
    }

}
