/*
 * The server's view of the enabled plugins, read from the plugin table on every call.
 */
package ru.seltevo.bgbilling.kernel.plugin.server;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;

public class BGPluginManagerServer
{
	private static final BGPluginManagerServer MANAGER = new BGPluginManagerServer();

	public static BGPluginManagerServer getManager()
	{
		return MANAGER;
	}

	/**
	 * The enabled plugins by name.
	 */
	public Map<String, BGPluginServer> getPluginsMap()
	{
		Map<String, BGPluginServer> result = new LinkedHashMap<>();
		ServerContext.select( "SELECT id, name, pack_server FROM plugin WHERE enabled=1 ORDER BY name",
			rs -> new BGPluginServer( rs.getInt( "id" ), rs.getString( "name" ), rs.getString( "pack_server" ) ) )
			.forEach( plugin -> result.put( plugin.getName(), plugin ) );
		return result;
	}

	/**
	 * The enabled plugin with this id, or null.
	 */
	public BGPluginServer getPluginByUID( int id )
	{
		return getPluginsMap().values().stream().filter( p -> p.getId() == id ).findFirst().orElse( null );
	}
}
