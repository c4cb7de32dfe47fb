/*
 * Reply element of the freeNumberList operation, wrapping the numbers the method returns as plain
 * strings.
 */
package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "freeNumberListResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "freeNumberListResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
public class FreeNumberListResponse {

    /**
     * Each string becomes one unqualified return element, in list order, and a null or empty list
     * produces none. Under FIELD access, JAXB fills this private field directly.
     */
    @XmlElement(name = "return", namespace = "")
    private List<String> _return;

    /**
     * @return returns current value of field _return
     */
    public List<String> getReturn() {
        return this._return;
    }

    /**
     * @param _return _return is set with specified value
     */
    public void setReturn(List<String> _return) {
        this._return = _return;
    }

}
