/*
 * Wraps the reply of editorDirectoryGet, carrying the KeyValue list returned by
 * EditorService.editorDirectoryGet as repeated "return" elements.
 */
package ru.seltevo.bgbilling.kernel.editor.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

import ru.seltevo.bgbilling.common.model.KeyValue;

@XmlRootElement(name = "editorDirectoryGetResponse", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "editorDirectoryGetResponse", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
public class EditorDirectoryGetResponse {

    /**
     * The Java field is named _return because return is a keyword, while the XML name stays
     * "return". Each list entry becomes one unqualified element.
     */
    @XmlElement(name = "return", namespace = "")
    private List<KeyValue> _return;

    /**
     * 
     * @return returns List<KeyValue>
     */
    public List<KeyValue> getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return the value for the _return property
     */
    public void setReturn(List<KeyValue> _return) {
        this._return = _return;
    }

}
