/*
 * The server's view of installed base modules and module instances. It reads the tables on every
 * call (in the current call's transaction where there is one), so a change is seen at once.
 */
package ru.seltevo.bgbilling.kernel.module.server;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Optional;

import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGInstalledModule;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGModule;
import ru.seltevo.bgbilling.kernel.module.common.enums.ComponentType;

public class ModuleCache
{
	private static final ModuleCache INSTANCE = new ModuleCache();
	private static final String MODULES = "SELECT m.id AS module_id, m.title AS module_title, i.* FROM module m"
		+ " LEFT JOIN installed_module i ON i.name=m.name";

	public static ModuleCache getInstance()
	{
		return INSTANCE;
	}

	public List<BGInstalledModule> getInstalledModulesList()
	{
		return ServerContext.select( "SELECT * FROM installed_module ORDER BY title", ModuleCache::installedModule );
	}

	/**
	 * The module instance with this id, or null where there is none.
	 */
	public BGModule getModule( int id )
	{
		return optModule( id ).orElse( null );
	}

	public Optional<BGModule> optModule( int id )
	{
		return ServerContext.select( MODULES + " WHERE m.id=?", ModuleCache::module, id ).stream().findFirst();
	}

	public List<BGModule> getModuleList()
	{
		return ServerContext.select( MODULES + " ORDER BY m.id", ModuleCache::module );
	}

	private static BGModule module( ResultSet rs )
		throws SQLException
	{
		BGModule module = new BGModule().setInstalledModule( rs.getString( "name" ) != null ? installedModule( rs ) : null );
		module.setId( rs.getInt( "module_id" ) ).setTitle( rs.getString( "module_title" ) );
		return module;
	}

	private static BGInstalledModule installedModule( ResultSet rs )
		throws SQLException
	{
		return new BGInstalledModule().setName( rs.getString( "name" ) ).setTitle( rs.getString( "title" ) )
			.setType( ComponentType.valueOf( rs.getString( "type" ) ) ).setPackageServer( rs.getString( "package_server" ) );
	}
}
