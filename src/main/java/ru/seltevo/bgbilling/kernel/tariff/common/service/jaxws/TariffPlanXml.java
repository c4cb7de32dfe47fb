/*
 * Maps the root element tariffPlanXml to a bean carrying one int, tpid, as an unqualified child
 * element; JAXB binds the private field directly through field access.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "tariffPlanXml", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffPlanXml", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffPlanXml {

    /**
     * As a primitive, tpid reads as 0 when the element is missing and is always written, never
     * omitted.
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
