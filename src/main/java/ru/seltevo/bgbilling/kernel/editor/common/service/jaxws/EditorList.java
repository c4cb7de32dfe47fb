/*
 * Carries the only argument of editorList, the request whose reply is a plain list of strings in
 * EditorListResponse.
 */
package ru.seltevo.bgbilling.kernel.editor.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "editorList", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "editorList", namespace = "http://service.common.editor.kernel.bgbilling.seltevo.ru/")
public class EditorList {

    /**
     * Kept as a String to match EditorService.editorList, unlike the int componentId of the other
     * request wrappers, so the value is passed through as text with no numeric conversion.
     */
    @XmlElement(name = "componentId", namespace = "")
    private String componentId;

    /**
     * 
     * @return returns String
     */
    public String getComponentId() {
        return this.componentId;
    }

    /**
     * 
     * @param componentId the value for the componentId property
     */
    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

}
