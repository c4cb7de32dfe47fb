/*
 * An installed plugin as the server knows it (table plugin): its id, name and the package of its
 * server classes.
 */
package ru.seltevo.bgbilling.kernel.plugin.server;

public class BGPluginServer
{
	private final int id;
	private final String name;
	private final String packServer;

	public BGPluginServer( int id, String name, String packServer )
	{
		this.id = id;
		this.name = name;
		this.packServer = packServer;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getPackServer()
	{
		return packServer;
	}
}
