/*
 * Wraps the reply of editorSave, the single string that the service returns.
 */
package ru.seltevo.bgbilling.kernel.editor.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "editorSaveResponse", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "editorSaveResponse", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
public class EditorSaveResponse {

    /**
     * The field is _return because return is a Java keyword, while the XML element stays "return"
     * in no namespace; a null value omits the element.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    /**
     * 
     * @return returns String
     */
    public String getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return the value for the _return property
     */
    public void setReturn(String _return) {
        this._return = _return;
    }

}
