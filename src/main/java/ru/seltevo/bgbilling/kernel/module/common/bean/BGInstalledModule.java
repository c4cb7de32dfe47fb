/*
 * A base module installed on the server (table installed_module): its name, title, type and the
 * package of its server classes. Instances of it are BGModule rows. Equal by name; shown by title.
 */
package ru.seltevo.bgbilling.kernel.module.common.bean;

import java.util.Objects;

import ru.seltevo.bgbilling.kernel.module.common.enums.ComponentType;

public class BGInstalledModule
{
	private String name;
	private String title;
	private ComponentType type = ComponentType.MODULE;
	private String packageServer;

	public String getName()
	{
		return name;
	}

	public BGInstalledModule setName( String name )
	{
		this.name = name;
		return this;
	}

	public String getTitle()
	{
		return title;
	}

	public BGInstalledModule setTitle( String title )
	{
		this.title = title;
		return this;
	}

	public ComponentType getType()
	{
		return type;
	}

	public BGInstalledModule setType( ComponentType type )
	{
		this.type = type;
		return this;
	}

	public String getPackageServer()
	{
		return packageServer;
	}

	public BGInstalledModule setPackageServer( String packageServer )
	{
		this.packageServer = packageServer;
		return this;
	}

	@Override
	public boolean equals( Object obj )
	{
		return obj instanceof BGInstalledModule && Objects.equals( name, ((BGInstalledModule)obj).name );
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode( name );
	}

	@Override
	public String toString()
	{
		return title;
	}
}
