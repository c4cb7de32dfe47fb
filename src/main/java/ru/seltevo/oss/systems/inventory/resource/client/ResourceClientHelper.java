/*
 * Static helpers that fetch client-side web service proxies from a ClientContext. Each call passes
 * the context's module id, so the service returned belongs to the module the context holds.
 */
package ru.seltevo.oss.systems.inventory.resource.client;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.oss.systems.inventory.resource.common.service.DeviceInterfaceService;
import ru.seltevo.oss.systems.inventory.resource.common.service.PhoneResourceService;
import ru.seltevo.oss.systems.inventory.resource.common.service.ResourceService;

public class ResourceClientHelper
{
    public static ResourceService getResourceService(ClientContext clientContext)
    {
        return clientContext.getWebService(ResourceService.class, clientContext.getModuleId());
    }

    public static DeviceInterfaceService getDeviceInterfaceService(ClientContext clientContext)
    {
        return clientContext.getWebService(DeviceInterfaceService.class, clientContext.getModuleId());
    }

    /**
     * The subscription panel uses this service to load its list on each refresh.
     */
    public static PhoneResourceService getPhoneResourceService(ClientContext clientContext)
    {
        return clientContext.getWebService(PhoneResourceService.class, clientContext.getModuleId());
    }
}
