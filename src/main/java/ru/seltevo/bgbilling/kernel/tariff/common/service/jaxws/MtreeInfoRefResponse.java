/*
 * JAXB response wrapper for mtreeInfoRef, holding the String result of the operation.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "mtreeInfoRefResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mtreeInfoRefResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class MtreeInfoRefResponse {

    /**
     * The Java field is _return because return is a keyword, but the unqualified XML element is
     * named return as JAX-WS expects.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    public String getReturn() {
        return this._return;
    }

    public void setReturn(String return_) {
        this._return = return_;
    }

}
