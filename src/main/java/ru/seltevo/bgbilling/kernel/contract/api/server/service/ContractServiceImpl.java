/*
 * The contract service on the server: the face and mode change logs of a contract (tables
 * contract_face_log and contract_mode_log), with the names of the users who made the changes.
 */
package ru.seltevo.bgbilling.kernel.contract.api.server.service;

import jakarta.jws.WebService;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractModeFaceLogItem;
import ru.seltevo.bgbilling.kernel.contract.api.common.service.ContractService;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.SearchResult;

@WebService( endpointInterface = "ru.seltevo.bgbilling.kernel.contract.api.common.service.ContractService" )
public class ContractServiceImpl
    extends AbstractService
    implements ContractService
{
    private static final String[] FACES = { "Физическое", "Юридическое" };
    private static final String[] MODES = { "Кредит", "Дебет" };

    @Override
    public SearchResult<ContractModeFaceLogItem> contractFaceLogList( int contractId, int userId, Page page )
        throws BGException
    {
        return logList( "contract_face_log", "face", FACES, contractId, userId, page );
    }

    @Override
    public SearchResult<ContractModeFaceLogItem> contractModeLogList( int contractId, int userId, Page page )
        throws BGException
    {
        return logList( "contract_mode_log", "mode", MODES, contractId, userId, page );
    }

    /**
     * A page of the log table's entries of the contract; the value column holds an index of titles.
     */
    private SearchResult<ContractModeFaceLogItem> logList( String table, String column, String[] titles, int contractId, int userId, Page page )
        throws BGException
    {
        List<Object> params = new ArrayList<>( List.of( contractId ) );
        StringBuilder from = new StringBuilder( table + " AS log LEFT JOIN user ON user.id=log.user_id WHERE log.cid=?" );
        if( userId > 0 )
        {
            from.append( " AND log.user_id=?" );
            params.add( userId );
        }
        return tryReturn( () -> ServerContext.search( from.toString(), " ORDER BY log.date DESC, log.id DESC", params, page,
            rs -> new ContractModeFaceLogItem().setDate( rs.getTimestamp( "date" ) ).setUser( rs.getString( "name" ) )
                .setValue( titles[rs.getInt( column )] ) ) );
    }
}
