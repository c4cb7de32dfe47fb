/*
 * Maps the getFunction request element in the service namespace, whose one int argument travels as
 * the unqualified arg0 child. The same operation name on EventScriptServiceImpl takes an int
 * function id and rejects negative values.
 */
package ru.seltevo.bgbilling.kernel.script.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getFunction", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFunction", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
public class GetFunction {

    /**
     * Bound by field, so a request that omits arg0 arrives as 0, which getFunction accepts because
     * only negative ids are rejected.
     */
    @XmlElement(name = "arg0", namespace = "")
    private int arg0;

    /**
     *
     * @return
     *     returns int
     */
    public int getArg0() {
        return this.arg0;
    }

    /**
     *
     * @param arg0
     *     the value for the arg0 property
     */
    public void setArg0(int arg0) {
        this.arg0 = arg0;
    }

}
