/*
 * Wraps the Integer list returned for a tariffPlanContractLabelIds request, with each entry
 * marshalled as its own return element. The field is _return because return is reserved in Java.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/", name = "tariffPlanContractLabelIdsResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffPlanContractLabelIdsResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffPlanContractLabelIdsResponse {

    /**
     * The getter returns this same list reference, so a caller that changes the list changes this
     * object. The field is null until set or unmarshalled.
     */
    @XmlElement(name = "return", namespace = "")
    private List<Integer> _return;

    /**
     * 
     * @return
     *     returns List<Integer>
     */
    public List<Integer> getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(List<Integer> _return) {
        this._return = _return;
    }

}
