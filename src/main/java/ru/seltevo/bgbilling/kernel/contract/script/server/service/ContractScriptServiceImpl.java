/*
 * The contract scripts service on the server, on table contract_script.
 */
package ru.seltevo.bgbilling.kernel.contract.script.server.service;

import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.contract.script.common.bean.ContractScript;
import ru.seltevo.bgbilling.kernel.contract.script.common.service.ContractScriptService;
import ru.seltevo.common.model.Period;

/**
 * The endpoint interface binds this class to the ContractScriptService web contract.
 */
@WebService( endpointInterface = "ru.seltevo.bgbilling.kernel.contract.script.common.service.ContractScriptService" )
public class ContractScriptServiceImpl
    extends AbstractService
    implements ContractScriptService
{
    @Override
    public List<ContractScript> contractScriptList( int contractId )
        throws BGException
    {
        // The contract id is bound to the cid placeholder; ordering by date1 and then id keeps
        // scripts with the same start date in a fixed order, and each period is made from date1
        // and date2.
        return tryReturn( () -> ServerContext.select( "SELECT * FROM contract_script WHERE cid=? ORDER BY date1, id",
            rs -> new ContractScript().setId( rs.getInt( "id" ) ).setScript( rs.getString( "script" ) )
                .setPeriod( new Period( rs.getDate( "date1" ), rs.getDate( "date2" ) ) ).setComment( rs.getString( "comment" ) ), contractId ) );
    }
}
