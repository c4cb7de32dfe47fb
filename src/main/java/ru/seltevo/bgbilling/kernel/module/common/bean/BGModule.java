/*
 * A module instance (table module): its id, title and the installed base module it was made from.
 */
package ru.seltevo.bgbilling.kernel.module.common.bean;

import ru.seltevo.common.model.IdTitle;

public class BGModule
	extends IdTitle
{
	private BGInstalledModule installedModule;

	public BGInstalledModule getInstalledModule()
	{
		return installedModule;
	}

	public BGModule setInstalledModule( BGInstalledModule installedModule )
	{
		this.installedModule = installedModule;
		return this;
	}
}
