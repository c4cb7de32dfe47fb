/*
 * The reserve service: reserve types through their directory, ReserveTypeDao.
 */
package ru.seltevo.bgbilling.kernel.contract.balance.server.service;

import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.ReserveType;
import ru.seltevo.bgbilling.kernel.contract.balance.common.service.ReserveService;
import ru.seltevo.bgbilling.kernel.contract.balance.server.dao.ReserveTypeDao;

/**
 * The endpoint interface binds this class to the ReserveService web contract.
 */
@WebService( endpointInterface = "ru.seltevo.bgbilling.kernel.contract.balance.common.service.ReserveService" )
public class ReserveServiceImpl
    extends AbstractService
    implements ReserveService
{
    @Override
    public List<ReserveType> reserveTypeList( boolean onlyUsed )
        throws BGException
    {
        // A new DAO is built on the service's connection for each call, and onlyUsed is passed
        // through unchanged.
        return tryReturn( () -> new ReserveTypeDao( getConnection() ).list( onlyUsed ) );
    }

    @Override
    public void reserveTypeDelete( int id )
        throws BGException
    {
        // Deletion goes through whatever Directory the context gives for ReserveType in this
        // module, not through a DAO made here as the list does.
        tryCall( () -> context.getDirectory( ReserveType.class, moduleId ).deleteDirectoryItem( id ) );
    }
}
