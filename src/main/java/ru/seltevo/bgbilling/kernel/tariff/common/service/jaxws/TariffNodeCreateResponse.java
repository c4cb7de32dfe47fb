/*
 * Wraps the single int result of the tariffNodeCreate request in a return element, stored in the
 * field _return because return is a Java keyword.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeCreateResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeCreateResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffNodeCreateResponse {

    /**
     * Because the value is a primitive, it is always written. An absent element unmarshals as 0,
     * so a 0 result cannot be told apart from a missing one.
     */
    @XmlElement(name = "return", namespace = "")
    private int _return;

    /**
     * 
     * @return
     *     returns int
     */
    public int getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(int _return) {
        this._return = _return;
    }

}
