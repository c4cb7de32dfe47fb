/*
 * Maps the getGlobalScript request element in the service namespace. Its single int argument is
 * carried as the unqualified arg0 child and bound straight to the field.
 */
package ru.seltevo.bgbilling.kernel.script.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getGlobalScript", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGlobalScript", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
public class GetGlobalScript {

    /**
     * Because the field is primitive, a request missing arg0 cannot be told apart from one that
     * sends 0.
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
