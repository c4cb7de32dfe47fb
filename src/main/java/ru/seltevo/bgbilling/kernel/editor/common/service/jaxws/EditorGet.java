/*
 * Carries the arguments of editorGet, the request that fetches BGUEditorData for a component, its
 * id and an editor key. With field access, JAXB fills these private fields directly on
 * unmarshalling and never calls the setters, so logic added to a setter would not run for incoming
 * XML.
 */
package ru.seltevo.bgbilling.kernel.editor.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;

@XmlRootElement(name = "editorGet", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "editorGet", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/", propOrder = {
        "component",
        "componentId",
        "editorKey",
        "editorParams"
})
public class EditorGet {

    @XmlElement(name = "component", namespace = "")
    private String component;
    // This is a primitive int, so an absent componentId element leaves it at 0.
    @XmlElement(name = "componentId", namespace = "")
    private int componentId;
    @XmlElement(name = "editorKey", namespace = "")
    private String editorKey;
    // Holds the editor parameters passed through to the service; the same BGUEditorParams type
    // appears in every request except editorList.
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
