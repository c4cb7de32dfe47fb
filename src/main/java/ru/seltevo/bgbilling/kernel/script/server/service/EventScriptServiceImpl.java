/*
 * Serves the event-script web service: each method opens DAOs on getConnection() and reads or
 * changes event types, event-script links and script functions, returning beans to the client.
 * Most calls run inside tryReturn or tryCall from AbstractService. Changes to links and functions
 * publish an event through EventProcessor, and that happens only after the DAO work returns
 * without throwing. Event type titles get a readable prefix naming the plugin or module that owns
 * them; this is done by fillTitles for getEventTypeList and again inline in getFunctionList.
 */
package ru.seltevo.bgbilling.kernel.script.server.service;

import jakarta.jws.WebService;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.BGIllegalArgumentException;
import ru.seltevo.bgbilling.common.BGMessageException;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.event.EventProcessor;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGModule;
import ru.seltevo.bgbilling.kernel.module.server.ModuleCache;
import ru.seltevo.bgbilling.kernel.plugin.server.BGPluginManagerServer;
import ru.seltevo.bgbilling.kernel.plugin.server.BGPluginServer;
import ru.seltevo.bgbilling.kernel.script.common.ScriptFunctionModifiedEvent;
import ru.seltevo.bgbilling.kernel.script.common.bean.EventScriptLink;
import ru.seltevo.bgbilling.kernel.script.common.bean.EventType;
import ru.seltevo.bgbilling.kernel.script.common.bean.Function;
import ru.seltevo.bgbilling.kernel.script.common.bean.FunctionRow;
import ru.seltevo.bgbilling.kernel.script.common.enums.ScriptType;
import ru.seltevo.bgbilling.kernel.script.common.service.EventScriptService;
import ru.seltevo.bgbilling.kernel.script.server.dao.EventScriptLinkDao;
import ru.seltevo.bgbilling.kernel.script.server.dao.EventTypeDao;
import ru.seltevo.bgbilling.kernel.script.server.dao.FunctionDao;
import ru.seltevo.bgbilling.kernel.script.server.dao.ScriptBackupDao;
import ru.seltevo.bgbilling.kernel.script.server.dao.ScriptDao;
import ru.seltevo.bgbilling.kernel.script.server.dev.EventScript;
import ru.seltevo.bgbilling.kernel.script.server.dev.EventScriptBase;
import ru.seltevo.bgbilling.kernel.script.server.event.EventScriptLinkDeletedEvent;
import ru.seltevo.bgbilling.kernel.script.server.event.EventScriptLinkModifiedEvent;
import ru.seltevo.common.Utils;
import ru.seltevo.common.model.IdTitle;

@WebService(endpointInterface = "ru.seltevo.bgbilling.kernel.script.common.service.EventScriptService")
public class EventScriptServiceImpl extends AbstractService implements EventScriptService
{
    @Override
    public List<EventType> getEventTypeList( final int mode, final boolean newOnly ) throws BGException
    {
        EventTypeDao eventTypeManager = new EventTypeDao( getConnection() );
        List<EventType> result = eventTypeManager.getEventTypeList( mode );
        // newOnly narrows the mode's full list with filterNewEvents on the same DAO before
        // titles are prefixed, so only the returned types are touched.
        if( newOnly )
            result = eventTypeManager.filterNewEvents( result );
        fillTitles( result );
        return result;
    }

    @Override
    public List<IdTitle> getScriptList( ) throws BGException
    {
        // Reduces each script to its id and title; Stream.toList() returns an unmodifiable list.
        return tryReturn(
                () -> new ScriptDao( getConnection() ).getScriptList().stream()
                        .map( f -> new IdTitle( f.getId(), f.getTitle() ) ).toList()
        );
    }

    @Override
    public List<EventScriptLink> getEventLinksByScript( final int scriptId ) throws BGException
    {
        // Only values below -1 are rejected: -2 throws BGIllegalArgumentException, while -1 and
        // every id from 0 up reach the DAO.
        if( scriptId < -1 )
            throw new BGIllegalArgumentException();
        return tryReturn(
                () -> new EventScriptLinkDao( getConnection() ).getScriptLinkListByScript( scriptId )
        );
    }

    @Override
    public void updateEventScriptLink( final EventScriptLink link )
            throws BGException
    {
        // Checks stop at the first failure, so a link with neither class nor event reports only
        // the class. The NO_SELECT marker counts as no class chosen.
        if( Utils.isBlankString( link.getClassName() ) || NO_SELECT.equals( link.getClassName() ) )
            throw new BGMessageException( "Не указано имя класса." );

        if( Utils.isBlankString( link.getEventKey() ) )
            throw new BGMessageException( "Не указано событие." );

        if( Utils.isBlankString( link.getTitle() ) )
            throw new BGMessageException( "Не указано имя скрипта." );

        tryCall(
                () -> {
                    // The modified-link event follows the update, so if update throws, the publish
                    // line is never reached and listeners hear nothing.
                    new EventScriptLinkDao( getConnection() ).update( link );
                    EventProcessor.getInstance().publish(
                            new EventScriptLinkModifiedEvent( link )
                    );
                }
        );
    }

    @Override
    public EventScriptLink getEventScriptLink( final int linkId ) throws BGException
    {
        return tryReturn(
                () -> new EventScriptLinkDao( getConnection() )
                                                     .get( linkId )
        );
    }

    @Override
    public void deleteEventScriptLink( final int linkId ) throws BGException
    {
        tryCall(
                () -> {
                    // Delete runs before publish, so EventScriptLinkDeletedEvent only goes out for
                    // a link whose delete returned normally.
                    new EventScriptLinkDao( getConnection() ).delete( linkId );
                    EventProcessor.getInstance().publish(
                            new EventScriptLinkDeletedEvent( linkId )
                    );
                }
        );
    }

    /**
     * Rewrites each title in place. A moduleId of "0" keeps the bare title. "p12" looks up plugin
     * uid 12 and gives "Плагин <plugin name> => <title>". "5" looks up module 5 and gives "Модуль
     * <module title> => <title>". An unknown plugin or module leaves the title as it was.
     */
    private void fillTitles( List<EventType> types )
    {
        for( EventType eventType : types )
        {
            String title = eventType.getTitle();
            String moduleId = eventType.getModuleId();
            if( !moduleId.equals( "0" ) )
            {
                if( moduleId.startsWith( "p" ) )
                {
                    // plugin
                    int pluginUid = Utils.parseInt( moduleId.substring( 1 ) );
                    BGPluginServer plugin = BGPluginManagerServer.getManager().getPluginByUID( pluginUid );
                    if( plugin != null )
                    {
                        title = "Плагин " + plugin.getName() + " => " + title;
                    }
                }
                else
                {
                    // module
                    BGModule module = ModuleCache.getInstance().getModule( Utils.parseInt( moduleId ) );
                    if( module != null )
                    {
                        title = "Модуль " + module.getTitle() + " => " + title;
                    }
                }
            }
            eventType.setTitle( title );
        }
    }

    @Override
    public List<EventType> getEventTypesByEventId(String eventId) throws BGException
    {
        return new EventTypeDao( getConnection() ).getEventTypesByEventId(eventId);
    }

    @Override
    public List<EventScriptLink> getEventLinks() throws BGException
    {
        return tryReturn(
                () -> new EventScriptLinkDao( getConnection() ).getScriptLinkList()
        );
    }

    @Override
    public String getInterfaceName()
    {
        // Taken from the class object, so the returned fully qualified name follows EventScript
        // wherever it lives.
        return EventScript.class.getName();
    }

    @Override
    public String getSuperclassName()
    {
        // Same approach for the base class that event scripts extend.
        return EventScriptBase.class.getName();
    }

    @Override
    public void deleteFunction( final int functionId ) throws BGException
    {
        tryCall(
                () -> {
                    // One connection serves both DAOs, and a single commit covers both deletes. If
                    // either delete throws, commit is never reached, and try-with-resources closes
                    // the connection either way.
                    try( Connection con = getConnection() )
                    {
                        // Backups of type FUNCTION for this id are removed first, before the
                        // function row itself.
                        new ScriptBackupDao( con ).deleteBackups( functionId, ScriptType.FUNCTION );
                        new FunctionDao( con ).delete( functionId );
                        con.commit();

                        // Published only after commit, so listeners never see a function whose
                        // deletion is still uncommitted.
                        EventProcessor.getInstance().publish(
                                new ScriptFunctionModifiedEvent( functionId )
                        );
                    }
                }
        );
    }

    @Override
    public Function getFunction( final int functionId ) throws BGException
    {
        // Stricter than the script-id checks: any negative id throws, -1 included, while 0 is
        // passed to the DAO.
        if( functionId < 0 )
            throw new BGIllegalArgumentException();
        return tryReturn(
                () -> new FunctionDao( getConnection() ).get( functionId )
        );
    }

    @Override
    public List<FunctionRow> getFunctionList( final int scriptId ) throws BGException
    {
        // Same bound as getEventLinksByScript: -1 passes and -2 throws.
        if( scriptId < -1 )
            throw new BGIllegalArgumentException();
        return tryReturn(
                () -> {
                    EventTypeDao eventTypeDao = new EventTypeDao( getConnection() );
                    List<FunctionRow> result = new ArrayList<>();
                    // Builds one FunctionRow per function of the script, flattening that
                    // function's event types into a single string.
                    for( Function f : new FunctionDao( getConnection() ).getScriptFunctions( scriptId ) )
                    {
                        StringBuffer eventTypes = new StringBuffer( 100 );
                        // The function's event type id list is turned into one string with
                        // Utils.toString and handed to the DAO as a single argument.
                        for( EventType et : eventTypeDao.getEventTypeList(
                                Utils.toString( f.getEventTypeIdList() ) ) )
                        {
                            // The separator goes before every title except the first, so types A
                            // and B give "A; B".
                            if( eventTypes.length() != 0 )
                                eventTypes.append( "; " );
                            String title = et.getTitle();
                            String moduleID = et.getModuleId();
                            // Repeats the prefixing of fillTitles, but the module branch uses
                            // optModule, so an unknown module id gets an empty prefix through
                            // orElse instead of a null check.
                            if( !moduleID.equals( "0" ) )
                            {
                                if( moduleID.startsWith( "p" ) )
                                {
                                    // plugin
                                    int pluginUid = Utils.parseInt( moduleID.substring( 1 ) );
                                    BGPluginServer plugin = BGPluginManagerServer
                                                                    .getManager().getPluginByUID( pluginUid );
                                    if( plugin != null )
                                    {
                                        title = "Плагин " + plugin.getName() + " => " + title;
                                    }
                                }
                                else
                                {
                                    // module
                                    title = ModuleCache.getInstance().optModule( Utils.parseInt( moduleID ) )
                                                    .map( m->"Модуль " + m.getTitle() + " => ")
                                                    .orElse( "" ) + title;
                                }
                            }
                            eventTypes.append( title );
                        }
                        // Each row holds only id, title and the joined string. For example, a core
                        // type "Plain" plus type "Y" of module "X" give "Plain; Модуль X => Y".
                        result.add( new FunctionRow()
                                .setId( f.getId() )
                                .setTitle( f.getTitle() )
                                .setEventTypes( eventTypes.toString() )
                        );
                    }
                    return result;
                }
        );
    }
}
