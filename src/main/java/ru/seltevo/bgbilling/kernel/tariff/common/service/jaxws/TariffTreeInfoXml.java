/*
 * Maps the root element tariffTreeInfoXml to a bean carrying one int, treeId, as a child element
 * with no namespace, bound through the private field by field access.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "tariffTreeInfoXml", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffTreeInfoXml", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffTreeInfoXml {

    /**
     * A primitive int cannot be null, so treeId is always marshalled and defaults to 0 when the
     * element is absent.
     */
    @XmlElement(name = "treeId", namespace = "")
    private int treeId;

    /**
     *
     * @return
     *     returns int
     */
    public int getTreeId() {
        return this.treeId;
    }

    /**
     *
     * @param treeId
     *     the value for the treeId property
     */
    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

}
