/*
 * Serves the global script web service: links (a title and a script class) and stored runs are
 * kept by GlobalScriptDao; a run creates the script class through DynamicClassManager and calls it
 * in the call's transaction with the parameters given. The run's output, or the failure that ended
 * it, is returned as text and kept in a run log. A failed or test run rolls back what the script
 * changed; its log is kept all the same.
 */
package ru.seltevo.bgbilling.kernel.script.server.service;

import jakarta.jws.WebService;
import jakarta.xml.ws.Holder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.BGMessageException;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.dynamic.server.DynamicClassManager;
import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScript;
import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScriptLink;
import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScriptLog;
import ru.seltevo.bgbilling.kernel.script.common.service.GlobalScriptService;
import ru.seltevo.bgbilling.kernel.script.server.dao.GlobalScriptDao;
import ru.seltevo.bgbilling.kernel.script.server.dev.GlobalScriptBase;
import ru.seltevo.bgbilling.kernel.script.server.dev.GlobalScriptExecutable;
import ru.seltevo.common.ParameterMap;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.Period;

@WebService(endpointInterface = "ru.seltevo.bgbilling.kernel.script.common.service.GlobalScriptService")
public class GlobalScriptServiceImpl extends AbstractService implements GlobalScriptService
{
    @Override
    public void updateGlobalScriptLink( GlobalScriptLink link )
        throws BGException
    {
        // The DAO inserts when the link's id is 0 or less and then stores the new id in this link
        // object.
        tryCall( () -> new GlobalScriptDao( getConnection() ).updateLink( link ) );
    }

    @Override
    public GlobalScriptLink getGlobalScriptLink( int id )
        throws BGException
    {
        return tryReturn( () -> new GlobalScriptDao( getConnection() ).getLink( id ) );
    }

    @Override
    public List<GlobalScriptLink> getGlobalScriptLinkList()
        throws BGException
    {
        return tryReturn( () -> new GlobalScriptDao( getConnection() ).getLinkList() );
    }

    @Override
    public void deleteGlobalScriptLink( int id )
        throws BGException
    {
        // Deletes only the link row with this id; stored runs and run logs are separate tables and
        // are left as they are.
        tryCall( () -> new GlobalScriptDao( getConnection() ).delete( "global_script_link", id ) );
    }

    @Override
    public String executeGlobalScript( int id )
        throws BGException
    {
        // Goes through the same path as a call with an empty parameter map, so it is never a test
        // run.
        return executeGlobalScriptParams( id, new ParameterMap() );
    }

    @Override
    public String executeGlobalScriptParams( int id, ParameterMap params )
        throws BGException
    {
        // A missing link ends the call with a user-facing message instead of running anything; a
        // null parameter map is replaced by an empty one.
        return tryReturn( () -> {
            GlobalScriptLink link = new GlobalScriptDao( getConnection() ).getLink( id );
            if( link == null )
                throw new BGMessageException( "Скрипт не найден." );
            return run( link.getTitle(), link.getClassName(), params != null ? params : new ParameterMap(), false );
        } );
    }

    @Override
    public String executeGlobalScriptById( int id, boolean isTest )
        throws BGException
    {
        return tryReturn( () -> {
            // Uses this service's own lookup, so a missing stored run gives null here and the
            // message below.
            GlobalScript script = getGlobalScript( id );
            if( script == null )
                throw new BGMessageException( "Скрипт не найден." );
            // The stored parameter text is parsed into a ParameterMap, and isTest decides whether
            // the run's changes are rolled back.
            return run( script.getTitle(), script.getClassName(), new ParameterMap( script.getParams() ), isTest );
        } );
    }

    /**
     * Runs the script class in this call's transaction and logs the run; the output is what the
     * script printed, followed by the failure that ended it, if any.
     */
    private String run( String title, String className, ParameterMap params, boolean test )
        throws Exception
    {
        // With autoflush set, each println reaches the StringWriter at once, so the output is
        // complete even when the script fails.
        StringWriter output = new StringWriter();
        PrintWriter out = new PrintWriter( output, true );
        // The log keeps the time the run started, not the time it ended.
        Date time = new Date();
        try
        {
            // The script gets the call's own connection, so whatever it writes shares the
            // transaction that the rollbacks below undo.
            DynamicClassManager.newInstance( className, GlobalScriptExecutable.class ).execute( params, getConnection(), out );
            if( test )
                getConnection().rollback();
        }
        catch( Exception e )
        {
            // Any failure, including one in creating the class, is rolled back and its stack trace
            // appended to the output; it is not rethrown, so the caller still gets the output
            // text.
            getConnection().rollback();
            e.printStackTrace( out );
        }
        // The log is written only after any rollback above; written earlier, the rollback would
        // remove the log together with the script's changes.
        new GlobalScriptDao( getConnection() ).addLog( new GlobalScriptLog().setTitle( title ).setTime( time ).setUserId( userId )
                                                                             .setText( output.toString() ) );
        return output.toString();
    }

    @Override
    public String getInterfaceName()
    {
        // Lets the client show which interface a script class must implement to be run here.
        return GlobalScriptExecutable.class.getName();
    }

    @Override
    public String getSuperclassName()
    {
        // Lets the client offer the base class that supplies print for new script classes.
        return GlobalScriptBase.class.getName();
    }

    @Override
    public List<String> getScriptLogTitleList( Period period )
        throws BGException
    {
        // A null period, or one with an open bound, reaches as far as the logs go, as logParams
        // builds it.
        return tryReturn( () -> new GlobalScriptDao( getConnection() ).getLogTitleList( period ) );
    }

    @Override
    public List<GlobalScriptLog> getGlobalScriptLogList( Period period, String title, Holder<Page> pageHolder )
        throws BGException
    {
        return tryReturn( () -> {
            // A null page is replaced, and the holder is given the page, so the client gets back
            // the record count the DAO sets on it.
            Page page = pageHolder.value != null ? pageHolder.value : new Page();
            pageHolder.value = page;
            return new GlobalScriptDao( getConnection() ).getLogList( period, title, page );
        } );
    }

    @Override
    public List<GlobalScript> getGlobalScripts()
        throws BGException
    {
        return tryReturn( () -> new GlobalScriptDao( getConnection() ).getScriptList() );
    }

    @Override
    public GlobalScript getGlobalScript( int id )
        throws BGException
    {
        // Null where no stored run has this id; executeGlobalScriptById relies on that.
        return tryReturn( () -> new GlobalScriptDao( getConnection() ).getScript( id ) );
    }

    @Override
    public void deleteGlobalScript( int id )
        throws BGException
    {
        tryCall( () -> new GlobalScriptDao( getConnection() ).delete( "global_script", id ) );
    }
}
