/*
 * Web service contract for global scripts. It covers saving, loading, listing and deleting script
 * links and running a script by link id with its output returned as text. It also reads the
 * interface and superclass names for script classes, lists script logs by period with paging, and
 * manages GlobalScript records. The client panel uses the link methods, the two name getters and
 * executeGlobalScript.
 */
package ru.seltevo.bgbilling.kernel.script.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.ws.Holder;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScript;
import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScriptLink;
import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScriptLog;
import ru.seltevo.common.ParameterMap;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.Period;

@WebService
public interface GlobalScriptService
{

    /**
     * The client panel sends the whole link here after copying the title and selected class name
     * into it.
     */
    @WebMethod
    void updateGlobalScriptLink( GlobalScriptLink link )
        throws BGException;

    @WebMethod
    GlobalScriptLink getGlobalScriptLink( int id )
        throws BGException;

    @WebMethod
    List<GlobalScriptLink> getGlobalScriptLinkList()
        throws BGException;

    @WebMethod
    void deleteGlobalScriptLink( int id )
        throws BGException;

    /**
     * Returns the run's output as a string, which the client panel shows in its log area.
     */
    @WebMethod
    String executeGlobalScript( int id )
        throws BGException;

    /**
     * Variant that takes a ParameterMap along with the id and also returns the output as text.
     */
    @WebMethod
    String  executeGlobalScriptParams( int id, ParameterMap params )
        throws BGException;

    @WebMethod
    String getInterfaceName();

    @WebMethod
    String getSuperclassName();

    /**
     * Возвращает список названий логов скриптов
     *
     * @param period
     */
    public List<String> getScriptLogTitleList(
            @WebParam( name = "period" )
                    Period period)
            throws BGException;

    /**
     * Возвращает список логов скриптов
     *
     * @param period временной диапазон
     * @param title  название лога
     */
    @WebMethod
    public List<GlobalScriptLog> getGlobalScriptLogList(
            @WebParam( name = "period" )
                    Period period,
            @WebParam( name = "title" )
                    String title,
            @WebParam( name = "pageHolder", mode = WebParam.Mode.INOUT )
                    Holder<Page> pageHolder )
            throws BGException;

    /**
     * GlobalScript is a separate bean from GlobalScriptLink; this method and the next two list,
     * load and delete those records.
     */
    @WebMethod
    List<GlobalScript> getGlobalScripts()
            throws BGException;

    @WebMethod
    GlobalScript getGlobalScript( int id )
            throws BGException;

    @WebMethod
    void deleteGlobalScript( int id )
            throws BGException;

    /**
     * Takes an isTest flag along with the id and also returns the output as a string.
     */
    @WebMethod
    String executeGlobalScriptById(int id, boolean isTest ) throws BGException;

}
