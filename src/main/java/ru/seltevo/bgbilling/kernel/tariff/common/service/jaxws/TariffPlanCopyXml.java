/*
 * Carries one int, tpid, as the tariffPlanCopyXml element, and the paired response element returns
 * a single String. JAXB writes the field directly under FIELD access.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffPlanCopyXml")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffPlanCopyXml", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffPlanCopyXml {

    /**
     * The element is unqualified. When it is missing on unmarshalling the value is 0, and the
     * setter performs no checks.
     */
    @XmlElement(name = "tpid", namespace = "")
    private int tpid;

    /**
     * 
     * @return
     *     returns int
     */
    public int getTpid() {
        return this.tpid;
    }

    /**
     * 
     * @param tpid
     *     the value for the tpid property
     */
    public void setTpid(int tpid) {
        this.tpid = tpid;
    }

}
