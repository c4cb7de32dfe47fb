/*
 * Carries the arguments of editorValidate, which takes the same four parameters as editorSave and
 * answers with a KeyValue list in EditorValidateResponse. Field access lets JAXB populate the
 * private fields without the setters, which exist only for Java callers building a request.
 */
package ru.seltevo.bgbilling.kernel.editor.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;

/**
 * The root element name and namespace must equal the operation name and target namespace of
 * EditorService, since the wrapped request is matched by this qualified name.
 */
@XmlRootElement(name = "editorValidate", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "editorValidate", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/", propOrder = {
        "component",
        "componentId",
        "editorKey",
        "editorParams"
})
public class EditorValidate {

    @XmlElement(name = "component", namespace = "")
    private String component;
    // Defaults to 0 when the element is missing, because it is a primitive.
    @XmlElement(name = "componentId", namespace = "")
    private int componentId;
    @XmlElement(name = "editorKey", namespace = "")
    private String editorKey;
    // Holds the parameters to be checked, the same BGUEditorParams type sent to editorSave; a null
    // reference writes no element.
    @XmlElement(name = "editorParams", namespace = "")
    private BGUEditorParams editorParams;

    /**
     * 
     * @return returns String
     */
    public String getComponent() {
        return this.component;
    }

    /**
     * 
     * @param component the value for the component property
     */
    public void setComponent(String component) {
        this.component = component;
    }

    /**
     * 
     * @return returns int
     */
    public int getComponentId() {
        return this.componentId;
    }

    /**
     * 
     * @param componentId the value for the componentId property
     */
    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    /**
     * 
     * @return returns String
     */
    public String getEditorKey() {
        return this.editorKey;
    }

    /**
     * 
     * @param editorKey the value for the editorKey property
     */
    public void setEditorKey(String editorKey) {
        this.editorKey = editorKey;
    }

    /**
     * 
     * @return returns BGUEditorParams
     */
    public BGUEditorParams getEditorParams() {
        return this.editorParams;
    }

    /**
     * 
     * @param editorParams the value for the editorParams property
     */
    public void setEditorParams(BGUEditorParams editorParams) {
        this.editorParams = editorParams;
    }

}
