/*
 * Holds the List of IdTitle returned by closedDateTypeList. With field access, JAXB writes one
 * unqualified return element per entry, with no wrapping container element.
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
    name = "closedDateTypeListResponse",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "closedDateTypeListResponse", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class ClosedDateTypeListResponse {

    /**
     * The getter hands out the stored list itself, so changing it changes what gets marshalled. An
     * empty or null list produces no return elements, and when none arrive the field stays null.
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
