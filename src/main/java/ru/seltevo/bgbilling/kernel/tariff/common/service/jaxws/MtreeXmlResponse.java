/*
 * JAXB response wrapper for mtreeXml, whose String result is carried in the return element.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "mtreeXmlResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mtreeXmlResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class MtreeXmlResponse {

    /**
     * Named _return because return is a Java keyword, while the unqualified XML element stays
     * return.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    public String getReturn() {
        return this._return;
    }

    public void setReturn(String _return) {
        this._return = _return;
    }

}
