/*
 * JAXB request wrapper for tariffNodeChangePos, carrying a pair of node ids. Field access binds
 * the private fields directly.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "tariffNodeChangePos", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeChangePos", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "id1",
    "id2"
})
public class TariffNodeChangePos {

    @XmlElement(name = "id1", namespace = "")
    private int id1;
    @XmlElement(name = "id2", namespace = "")
    private int id2;

    public int getId1() {
        return this.id1;
    }

    public void setId1(int id1_) {
        this.id1 = id1_;
    }

    public int getId2() {
        return this.id2;
    }

    public void setId2(int id2_) {
        this.id2 = id2_;
    }

}
