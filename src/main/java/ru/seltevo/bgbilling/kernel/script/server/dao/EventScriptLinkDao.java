/*
 * Reads and writes the links between events and script classes (table event_script_link). update
 * inserts a link whose id is 0 or less and writes its new id back into the bean.
 */
package ru.seltevo.bgbilling.kernel.script.server.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlUpdateData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.script.common.bean.EventScriptLink;

public class EventScriptLinkDao
    extends AbstractDaoConstant
{
    private static final String TABLE = "event_script_link";

    public EventScriptLinkDao( Connection con )
    {
        super( con );
    }

    public List<EventScriptLink> getScriptLinkList()
        throws SQLException
    {
        return getScriptLinkListByScript( -1 );
    }

    /**
     * The links of the script; -1 gives the links of every script.
     */
    public List<EventScriptLink> getScriptLinkListByScript( int scriptId )
        throws SQLException
    {
        return select( "SELECT * FROM " + TABLE + " WHERE ?=-1 OR script_id=? ORDER BY title", EventScriptLinkDao::link,
                       scriptId, scriptId );
    }

    /**
     * The link with this id, or null where there is none.
     */
    public EventScriptLink get( int id )
        throws SQLException
    {
        return select( "SELECT * FROM " + TABLE + " WHERE id=?", EventScriptLinkDao::link, id ).stream().findFirst().orElse( null );
    }

    public void update( EventScriptLink link )
        throws SQLException
    {
        link.setId( sqlInsertOrUpdate( new BGSqlUpdateData().setTableName( TABLE ).addField( "script_id", link.getScriptId() )
                                           .addField( "title", link.getTitle() ).addField( "event_key", link.getEventKey() )
                                           .addField( "class_name", link.getClassName() ).addField( "enable", link.isEnable() ), link.getId() ) );
    }

    public void delete( int id )
        throws SQLException
    {
        sqlDelete( new BGSqlDeleteData().setTableName( TABLE ).setFilter( "id=?" ).setFilterParams( new Object[] { id } ) );
    }

    private static EventScriptLink link( ResultSet rs )
        throws SQLException
    {
        return new EventScriptLink().setId( rs.getInt( "id" ) ).setScriptId( rs.getInt( "script_id" ) )
                                    .setTitle( rs.getString( "title" ) ).setEventKey( rs.getString( "event_key" ) )
                                    .setClassName( rs.getString( "class_name" ) ).setEnable( rs.getBoolean( "enable" ) );
    }
}
