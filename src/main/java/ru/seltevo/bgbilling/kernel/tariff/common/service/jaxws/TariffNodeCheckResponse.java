/*
 * Wraps a boolean result in the tariffNodeCheckResponse element, laid out the same way as the
 * swap-check response. It has one unqualified child named return, bound to the field _return
 * because return cannot be a Java identifier.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeCheckResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeCheckResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffNodeCheckResponse {

    /**
     * A missing return element unmarshals as false, which cannot be told apart from an explicit
     * false.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(boolean _return) {
        this._return = _return;
    }

}
