/*
 * JAXB request wrapper for mtreeXml, carrying a tree id and a list of module ids. Field access
 * binds the private fields directly.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "mtreeXml", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mtreeXml", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", propOrder = {
    "treeId",
    "moduleIds"
})
public class MtreeXml {

    @XmlElement(name = "treeId", namespace = "")
    private int treeId;
    // The list is written as repeated moduleIds elements, one per Integer.
    @XmlElement(name = "moduleIds", namespace = "")
    private List<Integer> moduleIds;

    public int getTreeId() {
        return this.treeId;
    }

    public void setTreeId(int treeId_) {
        this.treeId = treeId_;
    }

    public List<Integer> getModuleIds() {
        return this.moduleIds;
    }

    public void setModuleIds(List<Integer> moduleIds_) {
        this.moduleIds = moduleIds_;
    }

}
