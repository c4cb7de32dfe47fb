/*
 * Base of every service implementation. The server makes a fresh instance for each call and sets
 * the calling user, the module and the call's context before the method runs. tryCall and
 * tryReturn run the work in the call's transaction (commit on success, rollback and BGException on
 * failure, then the after-commit events).
 */
package ru.seltevo.bgbilling.kernel.container.service.server;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.common.ParameterMap;
import ru.seltevo.common.function.TryCall;

public abstract class AbstractService
{
	/**
	 * The value of a list or combo box item that stands for "nothing chosen"; a
	 * DynamicClassChooser gives it as the class name where no class is chosen.
	 */
	public static final String NO_SELECT = "";

	protected int userId;
	protected int moduleId;
	protected ServerContext context;

	public void init( ServerContext context, int moduleId )
	{
		this.context = context;
		this.userId = context.getUserId();
		this.moduleId = moduleId;
	}

	/**
	 * The connection of the call's transaction; a failure to open it is unchecked.
	 */
	protected Connection getConnection()
	{
		try
		{
			return context.getConnection();
		}
		catch( SQLException e )
		{
			throw new IllegalStateException( e );
		}
	}

	/**
	 * Runs a statement with ? parameters in the call's transaction; returns the generated id of an
	 * insert, else 0.
	 */
	protected int execute( String sql, Object... params )
		throws SQLException
	{
		return AbstractDaoConstant.executeGetId( getConnection(), sql, params );
	}

	/**
	 * The settings of the call's module instance (the key=value lines of its config).
	 */
	protected ParameterMap getModuleSetup()
	{
		List<String> config = ServerContext.select( "SELECT config FROM module WHERE id=?", rs -> rs.getString( 1 ), moduleId );
		return new ParameterMap( config.isEmpty() ? null : config.get( 0 ) );
	}

	protected void tryCall( TryCall call )
		throws BGException
	{
		context.transaction( () -> {
			call.call();
			return null;
		} );
	}

	protected <T> T tryReturn( Callable<T> call )
		throws BGException
	{
		return context.transaction( call );
	}
}
