/*
 * Gives client code the entity service from a client context.
 */
package ru.seltevo.oss.kernel.entity.client;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.oss.kernel.entity.common.service.EntityService;

public class EntityClientHelper
{
    /**
     * Each call asks the context again and passes 0 as the second argument.
     */
    public static EntityService getEntityService(ClientContext clientContext)
    {
        return clientContext.getWebService(EntityService.class, 0);
    }
}
