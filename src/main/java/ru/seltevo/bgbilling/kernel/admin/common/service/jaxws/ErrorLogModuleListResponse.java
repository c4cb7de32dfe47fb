/*
 * Returns the IdTitle list of errorLogModuleList. JAXB writes each entry as its own unqualified
 * return element directly under errorLogModuleListResponse, with no wrapper around the list.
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
    name = "errorLogModuleListResponse",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "errorLogModuleListResponse", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class ErrorLogModuleListResponse {

    /**
     * setReturn keeps the caller's list, and getReturn hands it back as is. When no return
     * elements arrive, the field stays null rather than becoming an empty list.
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
