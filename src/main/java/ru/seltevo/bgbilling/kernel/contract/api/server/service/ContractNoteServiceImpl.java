/*
 * The contract notes service on the server, on table contract_note.
 */
package ru.seltevo.bgbilling.kernel.contract.api.server.service;

import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractNote;
import ru.seltevo.bgbilling.kernel.contract.api.common.service.ContractNoteService;

/**
 * Serves the notes web method with one query through the call's ServerContext rather than through
 * a DAO.
 */
@WebService( endpointInterface = "ru.seltevo.bgbilling.kernel.contract.api.common.service.ContractNoteService" )
public class ContractNoteServiceImpl
    extends AbstractService
    implements ContractNoteService
{
    @Override
    public List<ContractNote> contractNoteList( int contractId, boolean onlyVisible )
        throws BGException
    {
        // onlyVisible adds the visible=1 filter before ORDER BY, and notes with equal dt fall back
        // to id descending, so the order stays stable. tryReturn runs the read in the call's
        // transaction, so a SQL failure, which select throws as IllegalStateException, reaches the
        // client as BGException.
        return tryReturn( () -> ServerContext.select( "SELECT * FROM contract_note WHERE cid=?" + (onlyVisible ? " AND visible=1" : "")
            + " ORDER BY dt DESC, id DESC", rs -> new ContractNote().setId( rs.getInt( "id" ) ).setTitle( rs.getString( "title" ) )
            .setVisible( rs.getBoolean( "visible" ) ).setDateTime( rs.getTimestamp( "dt" ) ).setUserId( rs.getInt( "user_id" ) ), contractId ) );
    }
}
