/*
 * Wraps the result of the tariffPlanContractGroups request as a list of IdTitle values, each
 * written as a repeated return element. The field is named _return because return is a Java
 * keyword.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

import ru.seltevo.common.model.IdTitle;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffPlanContractGroupsResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffPlanContractGroupsResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffPlanContractGroupsResponse {

    /**
     * The getter hands back the stored reference itself, so the list is null until set or
     * unmarshalled. An empty or null list writes no return elements.
     */
    @XmlElement(name = "return", namespace = "")
    private List<IdTitle> _return;

    /**
     * 
     * @return
     *     returns List<IdTitle>
     */
    public List<IdTitle> getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(List<IdTitle> _return) {
        this._return = _return;
    }

}
