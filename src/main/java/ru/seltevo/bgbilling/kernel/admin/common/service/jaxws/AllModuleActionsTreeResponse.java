/*
 * Holds the single ModuleActionData result of allModuleActionsTree. Field access makes JAXB read
 * and write the field directly, so the getter and setter only serve Java callers.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.admin.common.bean.ModuleActionData;

@XmlRootElement(
    name = "allModuleActionsTreeResponse",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "allModuleActionsTreeResponse", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class AllModuleActionsTreeResponse {

    /**
     * The field is named _return because return is a Java keyword, while the element keeps the
     * name return and namespace "" leaves it unqualified. A missing element unmarshals to null.
     */
    @XmlElement(name = "return", namespace = "")
    private ModuleActionData _return;

    /**
     * 
     * @return
     *     returns ModuleActionData
     */
    public ModuleActionData getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(ModuleActionData _return) {
        this._return = _return;
    }

}
