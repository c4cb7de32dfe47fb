/*
 * Maps the request element of the deleteGlobalScript web service operation in the service
 * namespace to a Java object. It holds the operation's single int argument, which travels as an
 * unqualified child element named arg0.
 */
package ru.seltevo.bgbilling.kernel.script.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteGlobalScript", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteGlobalScript", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
public class DeleteGlobalScript {

    /**
     * Field access makes JAXB bind this field directly rather than through the accessors. A
     * request without arg0 leaves the field at int's default of 0.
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
