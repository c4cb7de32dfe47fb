/*
 * Wraps the reply of editorValidate, the list of KeyValue pairs that the service returns for the
 * submitted parameters.
 */
package ru.seltevo.bgbilling.kernel.editor.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

import ru.seltevo.bgbilling.common.model.KeyValue;

@XmlRootElement(name = "editorValidateResponse", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "editorValidateResponse", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
public class EditorValidateResponse {

    /**
     * Each KeyValue becomes one unqualified "return" element. The underscore exists only because
     * return is a Java keyword, and the XML name is set here.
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
