/*
 * Carries the arguments of editorSave, the request that submits editor parameters for a component,
 * its id and an editor key; the reply is a single string in EditorSaveResponse. The field layout
 * matches EditorGet and EditorValidate. All three must stay in step with EditorService, whose
 * @WebParam names and order these element names and propOrder follow.
 */
package ru.seltevo.bgbilling.kernel.editor.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;

@XmlRootElement(name = "editorSave", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "editorSave", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/", propOrder = {
        "component",
        "componentId",
        "editorKey",
        "editorParams"
})
public class EditorSave {

    // An empty namespace keeps the child elements unqualified, so the body holds component,
    // componentId, editorKey and editorParams with no prefix.
    @XmlElement(name = "component", namespace = "")
    private String component;
    // An absent element leaves this primitive at 0, which cannot be told apart from an explicit 0.
    @XmlElement(name = "componentId", namespace = "")
    private int componentId;
    @XmlElement(name = "editorKey", namespace = "")
    private String editorKey;
    // Holds the values to be stored; a null reference writes no editorParams element at all.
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
