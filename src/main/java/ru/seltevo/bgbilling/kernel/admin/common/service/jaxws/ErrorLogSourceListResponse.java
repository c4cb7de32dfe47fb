/*
 * Returns the IdTitle list of errorLogSourceList, written as repeated unqualified return elements
 * with no wrapping list element.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

import ru.seltevo.common.model.IdTitle;

@XmlRootElement(
    name = "errorLogSourceListResponse",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "errorLogSourceListResponse", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class ErrorLogSourceListResponse {

    /**
     * The list reference is stored and returned as is. An empty or null list marshals to no return
     * elements, and after unmarshalling with none present the field is null.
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
