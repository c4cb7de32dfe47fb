/*
 * Reply element of the categoryGet operation. It wraps the ResourceCategory the method returns in
 * a single child named return.
 */
package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.resource.common.bean.ResourceCategory;

@XmlRootElement(name = "categoryGetResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "categoryGetResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
public class CategoryGetResponse {

    /**
     * The field is named _return because return is a Java keyword, while the XML element keeps the
     * name return with no namespace. A null value means no return element is written.
     */
    @XmlElement(name = "return", namespace = "")
    private ResourceCategory _return;

    /**
     * @return returns current value of field _return
     */
    public ResourceCategory getReturn() {
        return this._return;
    }

    /**
     * @param _return _return is set with specified value
     */
    public void setReturn(ResourceCategory _return) {
        this._return = _return;
    }

}
