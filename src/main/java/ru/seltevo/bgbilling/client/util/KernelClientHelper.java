/*
 * Proxies of the kernel services, for the module of the given client context.
 */
package ru.seltevo.bgbilling.client.util;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.kernel.admin.common.service.AdminService;
import ru.seltevo.bgbilling.kernel.admin.mail.common.service.MailService;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.common.service.PlugincfgService;
import ru.seltevo.bgbilling.kernel.contract.balance.common.service.ReserveService;
import ru.seltevo.bgbilling.kernel.contract.pattern.common.service.ContractPatternService;
import ru.seltevo.bgbilling.kernel.directory.api.common.service.DirectoryService;
import ru.seltevo.bgbilling.kernel.editor.common.service.EditorService;
import ru.seltevo.bgbilling.kernel.module.common.service.ModuleService;
import ru.seltevo.bgbilling.kernel.resource.common.service.NumberResourceService;
import ru.seltevo.bgbilling.kernel.script.common.service.GlobalScriptService;
import ru.seltevo.bgbilling.kernel.table.common.service.TableService;

/**
 * Every method here makes the same call: it asks the context for a web service proxy of one kernel
 * interface and passes the module id read from that same context at the time of the call, so a
 * null context throws NullPointerException before any service is asked.
 */
public class KernelClientHelper
{
	public static AdminService getAdminService( ClientContext context )
	{
		// Nothing is kept in this class between calls; each call asks the context anew, and any
		// reuse of proxies is left to getWebService.
		return context.getWebService( AdminService.class, context.getModuleId() );
	}

	public static ContractPatternService getContractPatternService( ClientContext context )
	{
		return context.getWebService( ContractPatternService.class, context.getModuleId() );
	}

	public static DirectoryService getDirectoryService( ClientContext context )
	{
		return context.getWebService( DirectoryService.class, context.getModuleId() );
	}

	public static EditorService getEditorService( ClientContext context )
	{
		return context.getWebService( EditorService.class, context.getModuleId() );
	}

	public static GlobalScriptService getGlobalScriptService( ClientContext context )
	{
		return context.getWebService( GlobalScriptService.class, context.getModuleId() );
	}

	/**
	 * MailServiceImpl declares MailService as its endpoint interface; this proxy lists the mail
	 * settings and changes one value at a time.
	 */
	public static MailService getMailService( ClientContext context )
	{
		return context.getWebService( MailService.class, context.getModuleId() );
	}

	public static ModuleService getModuleService( ClientContext context )
	{
		return context.getWebService( ModuleService.class, context.getModuleId() );
	}

	/**
	 * EditorPluginPanelEditor uses this service both to load one plugin by id on refresh and to
	 * write it back on save.
	 */
	public static PlugincfgService getPlugincfgService( ClientContext context )
	{
		return context.getWebService( PlugincfgService.class, context.getModuleId() );
	}

	public static TableService getTableService( ClientContext context )
	{
		return context.getWebService( TableService.class, context.getModuleId() );
	}

	public static NumberResourceService getNumberResourceService( ClientContext context )
	{
		return context.getWebService( NumberResourceService.class, context.getModuleId() );
	}

	public static ReserveService getReserveService( ClientContext context )
	{
		return context.getWebService( ReserveService.class, context.getModuleId() );
	}
}
