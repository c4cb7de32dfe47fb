/*
 * ModuleService on the tables module, installed_module and service. Modules are read through
 * ModuleCache, which reads the tables in the call's transaction, so it sees each change at once.
 */
package ru.seltevo.bgbilling.kernel.module.server.service;

import java.util.Date;
import java.util.List;

import jakarta.jws.WebService;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGInstalledModule;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGModule;
import ru.seltevo.bgbilling.kernel.module.common.bean.Service;
import ru.seltevo.bgbilling.kernel.module.common.service.ModuleService;
import ru.seltevo.bgbilling.kernel.module.server.ModuleCache;
import ru.seltevo.common.TimeUtils;
import ru.seltevo.common.model.Period;

/**
 * Each method body runs inside tryReturn or tryCall from AbstractService. Reads go through
 * ModuleCache or a direct select on service, and writes are plain SQL passed to execute.
 */
@WebService(endpointInterface = "ru.seltevo.bgbilling.kernel.module.common.service.ModuleService")
public class ModuleServiceImpl
	extends AbstractService
	implements ModuleService
{
	@Override
	public List<BGModule> moduleList()
		throws BGException
	{
		return tryReturn( () -> ModuleCache.getInstance().getModuleList() );
	}

	@Override
	public List<BGModule> moduleByNameList( String name )
		throws BGException
	{
		// Only modules that have an installed module whose name equals the argument are kept. A
		// module with no installed module is skipped before its name is read. Stream.toList gives
		// an unmodifiable list.
		return tryReturn( () -> ModuleCache.getInstance().getModuleList().stream()
			.filter( m -> m.getInstalledModule() != null && m.getInstalledModule().getName().equals( name ) ).toList() );
	}

	@Override
	public int moduleAdd( String name, String title )
		throws BGException
	{
		// The placeholders take title first and then name, the reverse of the method's argument
		// order. The method returns whatever execute returns for the insert.
		return tryReturn( () -> execute( "INSERT INTO module (title, name) VALUES (?, ?)", title, name ) );
	}

	@Override
	public void moduleUpdate( BGModule module )
		throws BGException
	{
		// Only the title is written, looked up by id; every other field of the bean is ignored.
		tryCall( () -> execute( "UPDATE module SET title=? WHERE id=?", module.getTitle(), module.getId() ) );
	}

	@Override
	public void moduleDelete( int id )
		throws BGException
	{
		tryCall( () -> {
			// The module's service rows are removed before the module row, so no service is left
			// with a mid that no longer exists.
			execute( "DELETE FROM service WHERE mid=?", id );
			execute( "DELETE FROM module WHERE id=?", id );
		} );
	}

	@Override
	public List<BGInstalledModule> installedModuleList()
		throws BGException
	{
		return tryReturn( () -> ModuleCache.getInstance().getInstalledModulesList() );
	}

	@Override
	public List<Service> serviceList( int moduleId )
		throws BGException
	{
		// Rows come back sorted by title, and the mapper turns each row into one Service.
		return tryReturn( () -> ServerContext.select( "SELECT * FROM service WHERE mid=? ORDER BY title", rs -> {
			// date1 and date2 may be NULL; date() passes null through, so a period with no end
			// stays open.
			Service service = new Service( rs.getInt( "mid" ) ).setTitle( rs.getString( "title" ) ).setUnit( rs.getInt( "unit" ) )
				.setActivePeriod( new Period( date( rs.getDate( "date1" ) ), date( rs.getDate( "date2" ) ) ) )
				.setUsing( rs.getBoolean( "used" ) ).setConfig( rs.getString( "config" ) );
			service.setId( rs.getInt( "id" ) );
			return service;
		}, moduleId ) );
	}

	@Override
	public int serviceUpdate( Service service )
		throws BGException
	{
		return tryReturn( () -> {
			// A service with no active period gets an empty Period, so the date reads below never
			// run on null.
			Period period = service.getActivePeriod() != null ? service.getActivePeriod() : new Period();
			// The array follows the UPDATE placeholders: seven column values, then the id last for
			// the WHERE.
			Object[] values = { service.getTitle(), service.getUnit(), TimeUtils.convertDateToSqlDate( period.getDateFrom() ),
				TimeUtils.convertDateToSqlDate( period.getDateTo() ), service.isUsing(), service.getConfig(), service.getModuleId(), service.getId() };
			// A positive id updates that row and returns the same id. Zero or a negative id
			// inserts a new row.
			if( service.getId() > 0 )
			{
				execute( "UPDATE service SET title=?, unit=?, date1=?, date2=?, used=?, config=?, mid=? WHERE id=?", values );
				return service.getId();
			}
			// copyOf(values, 7) drops the trailing id, leaving exactly the seven INSERT parameters
			// in the same order.
			return execute( "INSERT INTO service (title, unit, date1, date2, used, config, mid) VALUES (?, ?, ?, ?, ?, ?, ?)",
				java.util.Arrays.copyOf( values, 7 ) );
		} );
	}

	@Override
	public void serviceDelete( int id )
		throws BGException
	{
		tryCall( () -> execute( "DELETE FROM service WHERE id=?", id ) );
	}

	/**
	 * Turns a column value into a plain java.util.Date with the same millisecond time, keeping
	 * null as null.
	 */
	private static Date date( java.sql.Date date )
	{
		return date == null ? null : new Date( date.getTime() );
	}
}
