/*
 * Gives client code the address directory service from a client context.
 */
package ru.seltevo.oss.kernel.directories.address.client;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.oss.kernel.directories.address.common.service.AddressService;

public class AddressClientHelper
{
    /**
     * Each call asks the context again and passes 0 as the second argument.
     */
    public static AddressService getAddressService(ClientContext clientContext)
    {
        return clientContext.getWebService(AddressService.class, 0);
    }
}
