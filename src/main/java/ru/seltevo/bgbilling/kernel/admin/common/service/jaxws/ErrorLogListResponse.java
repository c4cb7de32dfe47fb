/*
 * Holds the SearchResult answer of errorLogList in one unqualified return element, bound through
 * the field rather than the accessors.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.common.model.SearchResult;

@XmlRootElement(
    name = "errorLogListResponse",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "errorLogListResponse", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class ErrorLogListResponse {

    /**
     * The field keeps the reference passed to setReturn, so later changes to that object show up
     * in the marshalled reply. A null value omits the element.
     */
    @XmlElement(name = "return", namespace = "")
    private SearchResult _return;

    /**
     * 
     * @return
     *     returns SearchResult
     */
    public SearchResult getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(SearchResult _return) {
        this._return = _return;
    }

}
