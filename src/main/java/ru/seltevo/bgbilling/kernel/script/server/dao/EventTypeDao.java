/*
 * Reads the event types that scripts can handle (table event_type). An event type is known by its
 * id within the module that raises it, so one id may stand in several modules.
 */
package ru.seltevo.bgbilling.kernel.script.server.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.script.common.bean.EventType;

public class EventTypeDao
    extends AbstractDaoConstant
{
    private static final String SELECT = "SELECT * FROM event_type WHERE ";

    public EventTypeDao( Connection con )
    {
        super( con );
    }

    /**
     * The event types of a mode (EventScriptService.Mode): -1 all, 0 global, 1 contract events.
     */
    public List<EventType> getEventTypeList( int mode )
        throws BGException
    {
        return query( SELECT + "?=-1 OR mode=? ORDER BY module_id, title", EventTypeDao::eventType, mode, mode );
    }

    /**
     * The event types whose ids the text lists, separated by commas.
     */
    public List<EventType> getEventTypeList( String ids )
        throws BGException
    {
        List<Object> params = new ArrayList<>();
        for( String id : ids.split( "," ) )
        {
            if( !id.isBlank() )
                params.add( id.trim() );
        }
        if( params.isEmpty() )
            return new ArrayList<>();
        return query( SELECT + "id IN (" + String.join( ",", Collections.nCopies( params.size(), "?" ) ) + ") ORDER BY module_id, title",
                      EventTypeDao::eventType, params.toArray() );
    }

    public List<EventType> getEventTypesByEventId( String id )
        throws BGException
    {
        return query( SELECT + "id=? ORDER BY module_id", EventTypeDao::eventType, id );
    }

    /**
     * The types that no event-script link handles yet.
     */
    public List<EventType> filterNewEvents( List<EventType> types )
        throws BGException
    {
        Set<String> linked = Set.copyOf( query( "SELECT DISTINCT event_key FROM event_script_link", rs -> rs.getString( 1 ) ) );
        return types.stream().filter( t -> !linked.contains( t.getId() ) ).toList();
    }

    private <T> List<T> query( String sql, ServerContext.RowMapper<T> mapper, Object... params )
        throws BGException
    {
        try
        {
            return select( sql, mapper, params );
        }
        catch( SQLException e )
        {
            throw new BGException( e );
        }
    }

    private static EventType eventType( ResultSet rs )
        throws SQLException
    {
        return new EventType().setId( rs.getString( "id" ) ).setModuleId( rs.getString( "module_id" ) ).setTitle( rs.getString( "title" ) );
    }
}
