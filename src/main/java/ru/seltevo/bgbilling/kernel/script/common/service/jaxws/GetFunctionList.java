/*
 * Maps the getFunctionList request element, carrying one int argument as the unqualified arg0
 * child. EventScriptServiceImpl's getFunctionList takes that int as a script id and accepts -1 and
 * above.
 */
package ru.seltevo.bgbilling.kernel.script.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getFunctionList", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFunctionList", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
public class GetFunctionList {

    /**
     * An omitted arg0 is read as 0, which passes the bound check there, so a missing argument is
     * not reported as an error.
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
