/*
 * Wraps the reply of editorList, the string list returned by EditorService.editorList. No
 * propOrder is given, since a single field has no order to fix.
 */
package ru.seltevo.bgbilling.kernel.editor.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "editorListResponse", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "editorListResponse", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
public class EditorListResponse {

    /**
     * Serialized as repeated unqualified "return" elements, one per string; the underscore keeps
     * the field name clear of the Java keyword.
     */
    @XmlElement(name = "return", namespace = "")
    private List<String> _return;

    /**
     * 
     * @return returns List<String>
     */
    public List<String> getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return the value for the _return property
     */
    public void setReturn(List<String> _return) {
        this._return = _return;
    }

}
