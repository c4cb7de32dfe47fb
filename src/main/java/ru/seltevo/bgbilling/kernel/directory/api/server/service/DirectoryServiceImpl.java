/*
 * The kernel directory service: behaviour-script names (table script_name) and servicing persons
 * (table servicing_person), both lists of id and title; contract comment patterns through
 * ContractCommentPatternDao.
 */
package ru.seltevo.bgbilling.kernel.directory.api.server.service;

import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.directory.api.common.bean.ContractCommentPattern;
import ru.seltevo.bgbilling.kernel.directory.api.common.service.DirectoryService;
import ru.seltevo.bgbilling.kernel.directory.api.server.dao.ContractCommentPatternDao;
import ru.seltevo.common.model.IdTitle;

/**
 * Each directory table is served through the shared private list and update helpers, with the
 * table name as the only difference; only the fixed table names written in this class go into the
 * SQL text, while ids and titles are passed as parameters.
 */
@WebService( endpointInterface = "ru.seltevo.bgbilling.kernel.directory.api.common.service.DirectoryService" )
public class DirectoryServiceImpl
    extends AbstractService
    implements DirectoryService
{
    @Override
    public List<IdTitle> scriptNameList()
        throws BGException
    {
        // Yields the rows as IdTitle pairs sorted by title, through the list helper below.
        return list( "script_name" );
    }

    @Override
    public void scriptNameUpdate( int id, String title )
        throws BGException
    {
        update( "script_name", id, title );
    }

    @Override
    public void scriptNameDelete( int id )
        throws BGException
    {
        // Deletes only the row with that id, and is written directly because the two update
        // helpers do not cover deletion.
        tryCall( () -> execute( "DELETE FROM script_name WHERE id=?", id ) );
    }

    @Override
    public List<IdTitle> servicingPersonList()
        throws BGException
    {
        return list( "servicing_person" );
    }

    @Override
    public void servicingPersonUpdate( int id, String title )
        throws BGException
    {
        update( "servicing_person", id, title );
    }

    @Override
    public void servicingPersonDelete( int id )
        throws BGException
    {
        tryCall( () -> execute( "DELETE FROM servicing_person WHERE id=?", id ) );
    }

    @Override
    public List<ContractCommentPattern> contractCommentPatternList()
        throws BGException
    {
        // A new DAO is built on the current connection for each call, so no DAO state is kept
        // between calls.
        return tryReturn( () -> new ContractCommentPatternDao( getConnection() ).list() );
    }

    private List<IdTitle> list( String table )
        throws BGException
    {
        // Columns are read by position, so the order "id, title" in the select must match
        // getInt(1) and getString(2); titles "B" and "A" come back as A then B.
        return tryReturn( () -> ServerContext.select( "SELECT id, title FROM " + table + " ORDER BY title",
            rs -> new IdTitle( rs.getInt( 1 ), rs.getString( 2 ) ) ) );
    }

    /**
     * Id 0 adds the title, another id renames that row.
     */
    private void update( String table, int id, String title )
        throws BGException
    {
        tryCall( () -> {
            // Any id of 0 or below adds a row, for example update("script_name", 0, "X"), while id
            // 5 renames row 5; the new row's id is not returned to the caller.
            if( id <= 0 )
            {
                execute( "INSERT INTO " + table + " (title) VALUES (?)", title );
            }
            else
            {
                // Title comes before id to match the order of the placeholders.
                execute( "UPDATE " + table + " SET title=? WHERE id=?", title, id );
            }
        } );
    }
}
