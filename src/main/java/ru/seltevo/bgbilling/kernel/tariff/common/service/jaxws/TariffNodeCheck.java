/*
 * JAXB request wrapper for tariffNodeCheck, carrying a node id and a tree id. Field access binds
 * the private fields directly.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "tariffNodeCheck", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeCheck", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "id",
    "mtreeId"
})
public class TariffNodeCheck {

    @XmlElement(name = "id", namespace = "")
    private int id;
    // The element name mtreeId must match the second WebParam of tariffNodeCheck.
    @XmlElement(name = "mtreeId", namespace = "")
    private int mtreeId;

    public int getId() {
        return this.id;
    }

    public void setId(int id_) {
        this.id = id_;
    }

    public int getMtreeId() {
        return this.mtreeId;
    }

    public void setMtreeId(int mtreeId_) {
        this.mtreeId = mtreeId_;
    }

}
