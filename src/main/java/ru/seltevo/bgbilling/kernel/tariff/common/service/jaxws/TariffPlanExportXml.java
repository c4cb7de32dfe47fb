/*
 * Carries one int, tpid, as the tariffPlanExportXml element, shaped exactly like the
 * tariffPlanCopyXml request. FIELD access lets JAXB set the field without going through the
 * setter.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffPlanExportXml")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffPlanExportXml", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffPlanExportXml {

    /**
     * This is an unqualified child element. An absent element unmarshals as 0, and any int is
     * accepted as written.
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
