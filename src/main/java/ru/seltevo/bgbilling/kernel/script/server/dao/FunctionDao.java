/*
 * Reads and deletes script functions (table script_function); a function keeps the ids of the
 * event types it handles as one comma-separated text.
 */
package ru.seltevo.bgbilling.kernel.script.server.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.script.common.bean.Function;

public class FunctionDao
    extends AbstractDaoConstant
{
    public FunctionDao( Connection con )
    {
        super( con );
    }

    /**
     * The functions of the script; -1 gives the functions of every script.
     */
    public List<Function> getScriptFunctions( int scriptId )
        throws SQLException
    {
        return select( "SELECT * FROM script_function WHERE ?=-1 OR script_id=? ORDER BY title", FunctionDao::function, scriptId, scriptId );
    }

    /**
     * The function with this id, or null where there is none.
     */
    public Function get( int id )
        throws SQLException
    {
        return select( "SELECT * FROM script_function WHERE id=?", FunctionDao::function, id ).stream().findFirst().orElse( null );
    }

    public void delete( int id )
        throws SQLException
    {
        sqlDelete( new BGSqlDeleteData().setTableName( "script_function" ).setFilter( "id=?" ).setFilterParams( new Object[] { id } ) );
    }

    private static Function function( ResultSet rs )
        throws SQLException
    {
        return new Function().setId( rs.getInt( "id" ) ).setTitle( rs.getString( "title" ) )
                             .setEventTypeIdList( Arrays.stream( rs.getString( "event_types" ).split( "," ) )
                                                        .map( String::trim ).filter( s -> !s.isEmpty() ).toList() );
    }
}
