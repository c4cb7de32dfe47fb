/*
 * JAXB request wrapper for getTreesWithModuleList, carrying its single moduleId argument. Field
 * access makes JAXB read and write the private field directly instead of using the getter and
 * setter.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getTreesWithModuleList", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTreesWithModuleList", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class GetTreesWithModuleList {

    /**
     * The empty namespace keeps the child element unqualified, matching the WebParam name in
     * TariffService.
     */
    @XmlElement(name = "moduleId", namespace = "")
    private int moduleId;

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId_) {
        this.moduleId = moduleId_;
    }

}
