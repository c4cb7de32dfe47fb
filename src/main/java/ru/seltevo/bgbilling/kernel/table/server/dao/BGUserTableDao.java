/*
 * Reads, writes and deletes users' table settings (table user_table), one record per user,
 * module and table; user 0 holds the default settings.
 */
package ru.seltevo.bgbilling.kernel.table.server.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUserTable;

public class BGUserTableDao
    extends AbstractDaoConstant
{
    private static final String TABLE = "user_table";

    public BGUserTableDao( Connection con )
    {
        super( con );
    }

    /**
     * The settings, or null where none are kept.
     */
    public BGUserTable get( int userId, String module, String tableId )
        throws SQLException
    {
        return select( "SELECT data FROM " + TABLE + " WHERE user_id=? AND module=? AND table_id=?",
            rs -> new BGUserTable().setUserId( userId ).setModule( module ).setTableId( tableId ).setData( rs.getString( 1 ) ), userId, module, tableId )
            .stream().findFirst().orElse( null );
    }

    /**
     * Writes the settings in place of those kept.
     */
    public void update( BGUserTable userTable )
        throws SQLException
    {
        try( PreparedStatement ps = con.prepareStatement( "REPLACE INTO " + TABLE + " (user_id, module, table_id, data) VALUES (?, ?, ?, ?)" ) )
        {
            ps.setInt( 1, userTable.getUserId() );
            ps.setString( 2, userTable.getModule() );
            ps.setString( 3, userTable.getTableId() );
            ps.setString( 4, userTable.getData() );
            ps.executeUpdate();
        }
    }

    /**
     * True where there were settings to delete.
     */
    public boolean delete( int userId, String module, String tableId )
        throws SQLException
    {
        return sqlDelete( new BGSqlDeleteData().setTableName( TABLE ).setFilter( "user_id=? AND module=? AND table_id=?" )
            .setFilterParams( new Object[] { userId, module, tableId } ) ) > 0;
    }
}
