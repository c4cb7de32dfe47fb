/*
 * Declares the remote editor contract as a JAX-WS service. A client fetches an editor's data,
 * pulls choice lists for single fields, validates parameters and saves them, all addressed by
 * component, numeric component id and editor key. Each operation's request and response travel as
 * the wrapper beans in the jaxws package. Their element names and order must match the @WebParam
 * names and parameter order here, so renaming a parameter changes the XML that clients must send.
 */
package ru.seltevo.bgbilling.kernel.editor.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorData;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;

@WebService
@XmlSeeAlso({BGUEditorData.class, BGUEditorParams.class})
public interface EditorService {

    @WebMethod
    public BGUEditorData editorGet(
            @WebParam(name = "component") String component,
            @WebParam(name = "componentId") int componentId,
            @WebParam(name = "editorKey") String editorKey,
            @WebParam(name = "editorParams") BGUEditorParams params
    ) throws BGException;

    @WebMethod
    public List<KeyValue> editorDirectoryGet(
            @WebParam(name = "component") String component,
            @WebParam(name = "componentId") int componentId,
            @WebParam(name = "editorKey") String editorKey,
            @WebParam(name = "fieldName") String fieldName,
            @WebParam(name = "editorParams") BGUEditorParams params
    ) throws BGException;

    @WebMethod
    public List<KeyValue> editorValidate(
            @WebParam(name = "component") String component,
            @WebParam(name = "componentId") int componentId,
            @WebParam(name = "editorKey") String editorKey,
            @WebParam(name = "editorParams") BGUEditorParams editorParams
    ) throws BGException;

    @WebMethod
    public String editorSave(
            @WebParam(name = "component") String component,
            @WebParam(name = "componentId") int componentId,
            @WebParam(name = "editorKey") String editorKey,
            @WebParam(name = "editorParams") BGUEditorParams editorParams
    ) throws BGException;

    // Unlike the other operations, this one takes componentId as a String, and its wrapper
    // EditorList carries it as a String too.
    @WebMethod
    public List<String> editorList(@WebParam(name = "componentId") String componentId) throws BGException;

}
