/*
 * Wraps the reply of editorGet, holding the single BGUEditorData value that the service returned.
 */
package ru.seltevo.bgbilling.kernel.editor.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorData;

@XmlRootElement(name = "editorGetResponse", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "editorGetResponse", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
public class EditorGetResponse {

    /**
     * The field is named _return in Java because return is reserved, but it is serialized as an
     * unqualified "return" element. With only one field, no propOrder is needed, and a null value
     * omits the element.
     */
    @XmlElement(name = "return", namespace = "")
    private BGUEditorData _return;

    /**
     * 
     * @return returns BGUEditorData
     */
    public BGUEditorData getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return the value for the _return property
     */
    public void setReturn(BGUEditorData _return) {
        this._return = _return;
    }

}
