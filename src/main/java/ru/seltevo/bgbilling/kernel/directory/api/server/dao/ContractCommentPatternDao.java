/*
 * Reads and writes the contract comment patterns (table contract_comment_pattern).
 */
package ru.seltevo.bgbilling.kernel.directory.api.server.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlUpdateData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.directory.api.common.bean.ContractCommentPattern;

/**
 * Unlike the reserve type DAO, this one passes SQLException straight to the caller instead of
 * wrapping it.
 */
public class ContractCommentPatternDao
    extends AbstractDaoConstant
{
    /**
     * The name is joined into each query, so each where fragment must begin with a space.
     */
    private static final String TABLE = "contract_comment_pattern";

    public ContractCommentPatternDao( Connection con )
    {
        super( con );
    }

    /**
     * The pattern with this id, or null.
     */
    public ContractCommentPattern get( int id )
        throws SQLException
    {
        // The id is bound to the placeholder; an empty result gives null, and of several rows the
        // first is returned.
        List<ContractCommentPattern> list = list( " WHERE id=?", id );
        return list.isEmpty() ? null : list.get( 0 );
    }

    public List<ContractCommentPattern> list()
        throws SQLException
    {
        // This queries "SELECT * FROM contract_comment_pattern ORDER BY title", so the patterns
        // come sorted by title.
        return list( " ORDER BY title" );
    }

    /**
     * A new pattern (id 0) is inserted and gets the generated id; an existing one is changed.
     */
    public void update( ContractCommentPattern pattern )
        throws SQLException
    {
        // The returned id is written back into the caller's object, so after an insert the pattern
        // holds its new id.
        pattern.setId( sqlInsertOrUpdate( new BGSqlUpdateData().setTableName( TABLE ).addField( "title", pattern.getTitle() )
            .addField( "pattern", pattern.getPattern() ), pattern.getId() ) );
    }

    /**
     * The where fragment follows the table name directly, and params fill its placeholders in
     * order.
     */
    private List<ContractCommentPattern> list( String where, Object... params )
        throws SQLException
    {
        // Each row maps its id, title and pattern columns onto a new ContractCommentPattern.
        return select( "SELECT * FROM " + TABLE + where, rs -> new ContractCommentPattern().setId( rs.getInt( "id" ) )
            .setTitle( rs.getString( "title" ) ).setPattern( rs.getString( "pattern" ) ), params );
    }
}
