/*
 * Reads and writes the named numbers of contract patterns (table contract_pattern_named_number).
 */
package ru.seltevo.bgbilling.kernel.contract.api.server.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlInsertData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlUpdateData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractPatternNamedNumber;

public class ContractPatternNamedNumberDao
    extends AbstractDaoConstant
{
    private static final String TABLE = "contract_pattern_named_number";

    public ContractPatternNamedNumberDao( Connection con )
    {
        super( con );
    }

    /**
     * The named number with this id, or null.
     */
    public ContractPatternNamedNumber get( int id )
        throws SQLException
    {
        List<ContractPatternNamedNumber> list = list( " WHERE id=?", id );
        return list.isEmpty() ? null : list.get( 0 );
    }

    public List<ContractPatternNamedNumber> list()
        throws SQLException
    {
        return list( " ORDER BY title" );
    }

    /**
     * A new record (id 0) is inserted with its index and digit count, and gets the generated id;
     * an existing one changes only its title and comment, so its index keeps counting.
     */
    public void update( ContractPatternNamedNumber item )
        throws SQLException
    {
        if( item.getId() <= 0 )
        {
            item.setId( sqlInsertGetId( new BGSqlInsertData().setTableName( TABLE ).addField( "title", item.getTitle() )
                .addField( "comment", item.getComment() ).addField( "idx", item.getIndex() ).addField( "count_number", item.getCountNumber() ) ) );
        }
        else
        {
            sqlUpdate( new BGSqlUpdateData().setTableName( TABLE ).addField( "title", item.getTitle() ).addField( "comment", item.getComment() )
                .setFilter( "id=?" ).setFilterParams( new Object[] { item.getId() } ) );
        }
    }

    public void delete( int id )
        throws SQLException
    {
        sqlDelete( new BGSqlDeleteData().setTableName( TABLE ).setFilter( "id=?" ).setFilterParams( new Object[] { id } ) );
    }

    private List<ContractPatternNamedNumber> list( String where, Object... params )
        throws SQLException
    {
        return select( "SELECT * FROM " + TABLE + where, rs -> new ContractPatternNamedNumber().setId( rs.getInt( "id" ) )
            .setTitle( rs.getString( "title" ) ).setComment( rs.getString( "comment" ) ).setIndex( rs.getInt( "idx" ) )
            .setCountNumber( rs.getInt( "count_number" ) ), params );
    }
}
