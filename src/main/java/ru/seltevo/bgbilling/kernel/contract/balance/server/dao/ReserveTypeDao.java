/*
 * The directory of reserve types (table reserve_type), read and written on the given connection.
 */
package ru.seltevo.bgbilling.kernel.contract.balance.server.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlUpdateData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.ReserveType;
import ru.seltevo.bgbilling.kernel.directory.api.common.bean.Directory;

/**
 * Implements Directory so the reserve types can be handed out as a directory; every SQLException
 * from the base class's helpers is wrapped in a BGException, so callers see that type alone.
 */
public class ReserveTypeDao
    extends AbstractDaoConstant
    implements Directory<ReserveType>
{
    /**
     * The name is joined straight into each query, so every where fragment added after it must
     * start with a space.
     */
    private static final String TABLE = "reserve_type";

    public ReserveTypeDao( Connection con )
    {
        super( con );
    }

    /**
     * The reserve types by title; with onlyUsed, those used in work alone.
     */
    public List<ReserveType> list( boolean onlyUsed )
        throws BGException
    {
        // With onlyUsed true the query is "SELECT * FROM reserve_type WHERE used=1 ORDER BY
        // title"; with false the filter drops out and only the ordering is added.
        return list( (onlyUsed ? " WHERE used=1" : "") + " ORDER BY title" );
    }

    @Override
    public ReserveType getDirectoryItem( int id )
        throws BGException
    {
        // The id is bound to the placeholder, not joined into the text.
        List<ReserveType> list = list( " WHERE id=?", id );
        // No row with this id gives an empty list and so null, as Directory requires; if several
        // rows match, the first is returned.
        return list.isEmpty() ? null : list.get( 0 );
    }

    /**
     * Inserts a new type (id 0), writing the generated id into it, or changes an existing one;
     * returns the type.
     */
    public ReserveType updateDirectoryItem( ReserveType item )
        throws BGException
    {
        try
        {
            // The id that sqlInsertOrUpdate returns replaces the item's id, so the caller's own
            // object is changed and then returned as the same instance.
            item.setId( sqlInsertOrUpdate( new BGSqlUpdateData().setTableName( TABLE ).addField( "title", item.getTitle() ).addField( "used", item.isUsed() ),
                item.getId() ) );
            return item;
        }
        catch( SQLException e )
        {
            // Wrapping the SQL error keeps the BGException-only signature that Directory declares.
            throw new BGException( e );
        }
    }

    @Override
    public void deleteDirectoryItem( int id )
        throws BGException
    {
        try
        {
            // The id goes in as the one filter parameter, so only rows with that id match the
            // filter.
            sqlDelete( new BGSqlDeleteData().setTableName( TABLE ).setFilter( "id=?" ).setFilterParams( new Object[] { id } ) );
        }
        catch( SQLException e )
        {
            throw new BGException( e );
        }
    }

    /**
     * The where fragment is appended right after the table name, and params are passed to select
     * in the order of its placeholders.
     */
    private List<ReserveType> list( String where, Object... params )
        throws BGException
    {
        try
        {
            // Each row becomes a ReserveType from its id, title and used columns; through JDBC
            // getBoolean a stored 1 reads as true and 0 as false.
            return select( "SELECT * FROM " + TABLE + where,
                rs -> new ReserveType().setId( rs.getInt( "id" ) ).setTitle( rs.getString( "title" ) ).setUsed( rs.getBoolean( "used" ) ), params );
        }
        catch( SQLException e )
        {
            throw new BGException( e );
        }
    }
}
