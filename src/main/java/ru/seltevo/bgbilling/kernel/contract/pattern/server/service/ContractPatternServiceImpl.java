/*
 * The contract pattern service: the named numbers through ContractPatternNamedNumberDao.
 */
package ru.seltevo.bgbilling.kernel.contract.pattern.server.service;

import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractPatternNamedNumber;
import ru.seltevo.bgbilling.kernel.contract.api.server.dao.ContractPatternNamedNumberDao;
import ru.seltevo.bgbilling.kernel.contract.pattern.common.service.ContractPatternService;

/**
 * The endpoint interface binds this class to the ContractPatternService web contract.
 */
@WebService( endpointInterface = "ru.seltevo.bgbilling.kernel.contract.pattern.common.service.ContractPatternService" )
public class ContractPatternServiceImpl
    extends AbstractService
    implements ContractPatternService
{
    /**
     * The method name is used as it stands, since the web contract declares it this way.
     */
    @Override
    public List<ContractPatternNamedNumber> numedNumberPatternList()
        throws BGException
    {
        // Each call builds its own ContractPatternNamedNumberDao on the service's connection and
        // returns its list.
        return tryReturn( () -> new ContractPatternNamedNumberDao( getConnection() ).list() );
    }

    /**
     * Deletion also uses a new DAO on the service's connection, so both calls work on the same
     * kind of connection.
     */
    @Override
    public void deleteNamedNumber( int id )
        throws BGException
    {
        // The id is handed to the DAO's delete unchanged.
        tryCall( () -> new ContractPatternNamedNumberDao( getConnection() ).delete( id ) );
    }
}
