/*
 * Wraps the boolean answer to the tariffNodeCheckForSwap request in a single child element named
 * return. The Java field is _return because return is a reserved word, and @XmlElement restores
 * the element name on the wire.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeCheckForSwapResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeCheckForSwapResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffNodeCheckForSwapResponse {

    /**
     * The element is unqualified. When it is missing on unmarshalling, the field stays false.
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
