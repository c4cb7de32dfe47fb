/*
 * JAXB request wrapper for mtreeModified, carrying one int under the element name mtreeId. Field
 * access binds the private field directly.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "mtreeModified", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mtreeModified", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class MtreeModified {

    /**
     * The element name and its empty namespace must match the WebParam declared on
     * TariffService.mtreeModified.
     */
    @XmlElement(name = "mtreeId", namespace = "")
    private int mtreeId;

    public int getMtreeId() {
        return this.mtreeId;
    }

    public void setMtreeId(int mtreeId_) {
        this.mtreeId = mtreeId_;
    }

}
