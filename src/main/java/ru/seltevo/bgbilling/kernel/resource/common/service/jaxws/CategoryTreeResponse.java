/*
 * Reply element of the categoryTree operation, wrapping the list of ResourceCategory objects the
 * method returns.
 */
package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

import ru.seltevo.bgbilling.kernel.resource.common.bean.ResourceCategory;

@XmlRootElement(name = "categoryTreeResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "categoryTreeResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
public class CategoryTreeResponse {

    /**
     * Each list entry becomes its own return element, in list order, and each ResourceCategory
     * carries its own children list. An empty or null list writes no return element. The
     * underscore is there because return is a Java keyword.
     */
    @XmlElement(name = "return", namespace = "")
    private List<ResourceCategory> _return;

    /**
     * @return returns current value of field _return
     */
    public List<ResourceCategory> getReturn() {
        return this._return;
    }

    /**
     * @param _return _return is set with specified value
     */
    public void setReturn(List<ResourceCategory> _return) {
        this._return = _return;
    }

}
