/*
 * Maps the root element tariffTreeInfoXmlResponse to a bean with one string in a child named
 * return, which sits outside the root's namespace; field access binds the private field directly.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "tariffTreeInfoXmlResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffTreeInfoXmlResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffTreeInfoXmlResponse {

    /**
     * Without nillable, a null value drops the element from output instead of writing xsi:nil,
     * while an empty string still produces an empty element.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    /**
     *
     * @return
     *     returns String
     */
    public String getReturn() {
        return this._return;
    }

    /**
     *
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(String _return) {
        this._return = _return;
    }

}
