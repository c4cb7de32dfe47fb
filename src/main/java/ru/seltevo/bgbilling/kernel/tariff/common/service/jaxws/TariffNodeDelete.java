/*
 * Carries one int, id, as the tariffNodeDelete element, and the paired response element is empty.
 * No propOrder is given because there is only one child element.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffNodeDelete")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffNodeDelete", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffNodeDelete {

    /**
     * The unqualified element is bound straight to the field. If it is missing, id unmarshals as
     * 0.
     */
    @XmlElement(name = "id", namespace = "")
    private int id;

    /**
     * 
     * @return
     *     returns int
     */
    public int getId() {
        return this.id;
    }

    /**
     * 
     * @param id
     *     the value for the id property
     */
    public void setId(int id) {
        this.id = id;
    }

}
