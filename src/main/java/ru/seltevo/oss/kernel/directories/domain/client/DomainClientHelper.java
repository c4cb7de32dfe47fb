/*
 * Gives client code the domain directory service from a client context.
 */
package ru.seltevo.oss.kernel.directories.domain.client;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.oss.kernel.directories.domain.common.service.DomainService;

public class DomainClientHelper
{
    /**
     * Each call asks the context again and passes 0 as the second argument.
     */
    public static DomainService getDomainService(ClientContext clientContext)
    {
        return clientContext.getWebService(DomainService.class, 0);
    }
}
