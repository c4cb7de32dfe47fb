/*
 * JAXB response wrapper for getTreesWithModuleList, which carries the IdTitle list back to the
 * client.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "getTreesWithModuleListResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTreesWithModuleListResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class GetTreesWithModuleListResponse {

    /**
     * Named _return because return is a Java keyword, while the XML element stays return. Each
     * list entry becomes its own repeated return element, bound as IdTitle.
     */
    @XmlElement(name = "return", namespace = "")
    private List<ru.seltevo.common.model.IdTitle> _return;

    public List<ru.seltevo.common.model.IdTitle> getReturn() {
        return this._return;
    }

    public void setReturn(List<ru.seltevo.common.model.IdTitle> return_) {
        this._return = return_;
    }

}
