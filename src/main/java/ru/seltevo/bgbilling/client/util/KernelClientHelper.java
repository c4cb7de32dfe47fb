/*
 * Proxies of the kernel services, for the module of the given client context.
 */
package ru.seltevo.bgbilling.client.util;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.kernel.editor.common.service.EditorService;
import ru.seltevo.bgbilling.kernel.resource.common.service.NumberResourceService;

public class KernelClientHelper
{
	public static EditorService getEditorService( ClientContext context )
	{
		return context.getWebService( EditorService.class, context.getModuleId() );
	}

	public static NumberResourceService getNumberResourceService( ClientContext context )
	{
		return context.getWebService( NumberResourceService.class, context.getModuleId() );
	}
}
