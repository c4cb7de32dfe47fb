/*
 * Carries one int, tpid, as the tariffPlanContractLabelIds element, and the paired response
 * returns a list of Integer values. FIELD access means JAXB bypasses the setter.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffPlanContractLabelIds")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffPlanContractLabelIds", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffPlanContractLabelIds {

    /**
     * The unqualified element is bound straight to the field. A missing element unmarshals as 0,
     * and the setter accepts any int.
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
