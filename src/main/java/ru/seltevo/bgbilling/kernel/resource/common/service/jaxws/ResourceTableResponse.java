/*
 * Reply element of the resourceTable operation. It wraps the list of NumberResourceItem rows the
 * method returns for the requested category, status, date and number range.
 */
package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

import ru.seltevo.bgbilling.kernel.resource.common.bean.NumberResourceItem;

@XmlRootElement(name = "resourceTableResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resourceTableResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
public class ResourceTableResponse {

    /**
     * Each row becomes one unqualified return element, in list order, and a null or empty list
     * writes none. The underscore avoids the Java keyword return.
     */
    @XmlElement(name = "return", namespace = "")
    private List<NumberResourceItem> _return;

    /**
     * @return returns current value of field _return
     */
    public List<NumberResourceItem> getReturn() {
        return this._return;
    }

    /**
     * @param _return _return is set with specified value
     */
    public void setReturn(List<NumberResourceItem> _return) {
        this._return = _return;
    }

}
