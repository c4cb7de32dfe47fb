/*
 * Web service contract for links between events and scripts: listing, loading, saving and deleting
 * links. It also reads event types, script and function lists, and the interface and superclass
 * names for script classes.
 */
package ru.seltevo.bgbilling.kernel.script.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.script.common.bean.EventScriptLink;
import ru.seltevo.bgbilling.kernel.script.common.bean.EventType;
import ru.seltevo.bgbilling.kernel.script.common.bean.Function;
import ru.seltevo.bgbilling.kernel.script.common.bean.FunctionRow;
import ru.seltevo.common.model.IdTitle;

@WebService
public interface EventScriptService
{

    /**
     * Constants for an int mode argument such as the one getEventTypeList takes: -1 for all, 0 for
     * global, 1 for contract.
     */
    class Mode
    {
        public static final int MODE_ALL = -1;
        public static final int MODE_GLOBAL = 0;
        public static final int MODE_CONTRACT = 1;
    }

    @WebMethod
    List<EventScriptLink> getEventLinksByScript( int scriptId ) throws BGException;

    @WebMethod
    void updateEventScriptLink( EventScriptLink link ) throws BGException;

    @WebMethod
    EventScriptLink getEventScriptLink( int eventScriptId ) throws BGException;

    @WebMethod
    void deleteEventScriptLink( int eventScriptId ) throws BGException;

    @WebMethod
    void deleteFunction( int functionId ) throws BGException;

    @WebMethod
    List<IdTitle> getScriptList() throws BGException;

    @WebMethod
    List<EventType> getEventTypeList( int mode, boolean newOnly ) throws BGException;

    /**
     * Unlike the other lookups here, this id is a String, not an int.
     */
    @WebMethod
    List<EventType> getEventTypesByEventId( String id ) throws BGException;

    @WebMethod
    List<EventScriptLink> getEventLinks() throws BGException;

    @WebMethod
    String getInterfaceName();

    @WebMethod
    String getSuperclassName();

    @WebMethod
    Function getFunction( int functionId ) throws BGException;

    /**
     * Returns light rows holding only id, title and an event-type string, unlike getFunction,
     * which returns the full Function bean.
     */
    @WebMethod
    List<FunctionRow> getFunctionList( int scriptId ) throws BGException;

}
