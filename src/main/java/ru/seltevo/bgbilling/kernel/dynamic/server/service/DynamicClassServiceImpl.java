/*
 * Serves the list of script classes from DynamicClassManager's search.
 */
package ru.seltevo.bgbilling.kernel.dynamic.server.service;

import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.dynamic.common.service.DynamicClassService;
import ru.seltevo.bgbilling.kernel.dynamic.server.DynamicClassManager;

/**
 * Stateless endpoint: each call runs the manager's search again, which may recompile the scripts
 * directory if its files changed since the last call.
 */
@WebService(endpointInterface = "ru.seltevo.bgbilling.kernel.dynamic.common.service.DynamicClassService")
public class DynamicClassServiceImpl extends AbstractService implements DynamicClassService
{
    @Override
    public List<String> getClassList( String ifaceName, String superclassName )
        throws BGException
    {
        // The manager throws plain Exception, such as compiler errors or an unknown interface
        // name, so the call goes through tryReturn to fit the declared BGException.
        return tryReturn( () -> DynamicClassManager.getClassList( ifaceName, superclassName ) );
    }
}
