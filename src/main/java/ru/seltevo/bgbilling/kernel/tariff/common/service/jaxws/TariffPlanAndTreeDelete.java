/*
 * Carries one int, tpid, as the tariffPlanAndTreeDelete element, and the paired response element
 * is empty. JAXB binds the field directly through FIELD access.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffPlanAndTreeDelete")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffPlanAndTreeDelete", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffPlanAndTreeDelete {

    /**
     * This is an unqualified child element. If it is absent on unmarshalling, tpid stays 0, and
     * the setter accepts any int without checks.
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
