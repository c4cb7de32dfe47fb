/*
 * Reply element of the resourceUseHistory operation. It wraps the NumberResourceUseEntry list the
 * method returns, each entry naming a contract, its period and reserve date.
 */
package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

import ru.seltevo.bgbilling.kernel.resource.common.bean.NumberResourceUseEntry;

@XmlRootElement(name = "resourceUseHistoryResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resourceUseHistoryResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
public class ResourceUseHistoryResponse {

    /**
     * Each entry becomes one unqualified return element, in list order, and a null or empty list
     * writes none. The field is called _return because return is a Java keyword.
     */
    @XmlElement(name = "return", namespace = "")
    private List<NumberResourceUseEntry> _return;

    /**
     * @return returns current value of field _return
     */
    public List<NumberResourceUseEntry> getReturn() {
        return this._return;
    }

    /**
     * @param _return _return is set with specified value
     */
    public void setReturn(List<NumberResourceUseEntry> _return) {
        this._return = _return;
    }

}
