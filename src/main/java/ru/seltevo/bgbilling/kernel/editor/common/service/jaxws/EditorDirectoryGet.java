/*
 * Carries the arguments of editorDirectoryGet as one XML element, the request form of
 * EditorService.editorDirectoryGet. Field access makes JAXB read and write the private fields
 * directly, so the accessors serve only Java callers. Element order on the wire follows propOrder,
 * which mirrors the operation's parameter order.
 */
package ru.seltevo.bgbilling.kernel.editor.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;

@XmlRootElement(name = "editorDirectoryGet", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "editorDirectoryGet", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/", propOrder = {
        "component",
        "componentId",
        "editorKey",
        "fieldName",
        "editorParams"
})
public class EditorDirectoryGet {

    // An empty namespace leaves each child element unqualified, while the root element sits in the
    // service namespace; changing it alters the XML that is expected.
    @XmlElement(name = "component", namespace = "")
    private String component;
    // This is a primitive, so a request without this element yields 0 rather than null.
    @XmlElement(name = "componentId", namespace = "")
    private int componentId;
    @XmlElement(name = "editorKey", namespace = "")
    private String editorKey;
    // Names the field whose choice list is requested; of the request wrappers, only this one has
    // it.
    @XmlElement(name = "fieldName", namespace = "")
    private String fieldName;
    @XmlElement(name = "editorParams", namespace = "")
    private BGUEditorParams editorParams;

    public String getComponent() {
        return this.component;
    }

    public void setComponent(String value) {
        this.component = value;
    }

    public int getComponentId() {
        return this.componentId;
    }

    public void setComponentId(int value) {
        this.componentId = value;
    }

    public String getEditorKey() {
        return this.editorKey;
    }

    public void setEditorKey(String value) {
        this.editorKey = value;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public void setFieldName(String value) {
        this.fieldName = value;
    }

    public BGUEditorParams getEditorParams() {
        return this.editorParams;
    }

    public void setEditorParams(BGUEditorParams value) {
        this.editorParams = value;
    }

}
