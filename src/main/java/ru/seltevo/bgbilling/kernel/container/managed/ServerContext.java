/*
 * The state of one service call on the server: the calling user, the database connection of its
 * transaction, and the events to publish once that transaction has committed. Services that the
 * call asks for in-process (getService, newService) share it, so they work in the same
 * transaction; only the outermost tryCall/tryReturn commits and closes it.
 */
package ru.seltevo.bgbilling.kernel.container.managed;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.bgsecure.common.bean.UserInfo;
import ru.seltevo.bgbilling.kernel.bgsecure.server.UserInfoDirectory;
import ru.seltevo.bgbilling.kernel.container.Server;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.ReserveType;
import ru.seltevo.bgbilling.kernel.contract.balance.server.dao.ReserveTypeDao;
import ru.seltevo.bgbilling.kernel.directory.api.common.bean.Directory;
import ru.seltevo.bgbilling.kernel.event.Event;
import ru.seltevo.bgbilling.kernel.event.EventProcessor;
import ru.seltevo.common.model.Id;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.SearchResult;

public class ServerContext
{
	private static final ThreadLocal<ServerContext> CURRENT = new ThreadLocal<>();

	/**
	 * The server's directories: the item class and a maker of its directory in a context for a
	 * module id.
	 */
	private static final Map<Class<?>, DirectoryMaker> DIRECTORIES = new HashMap<>();
	static
	{
		DIRECTORIES.put( UserInfo.class, ( context, moduleId ) -> new UserInfoDirectory() );
		DIRECTORIES.put( ReserveType.class, ( context, moduleId ) -> new ReserveTypeDao( context.getConnection() ) );
	}

	private interface DirectoryMaker
	{
		Directory<?> make( ServerContext context, int moduleId )
			throws SQLException;
	}

	private final int userId;
	private Connection connection;
	private int depth;
	private final List<Event> afterCommit = new ArrayList<>();

	public ServerContext( int userId )
	{
		this.userId = userId;
	}

	/**
	 * The context of the call this thread serves, or null outside a call.
	 */
	public static ServerContext get()
	{
		return CURRENT.get();
	}

	/**
	 * Makes this the context of the current thread; null ends it.
	 */
	public static void set( ServerContext context )
	{
		if( context == null )
		{
			CURRENT.remove();
		}
		else
		{
			CURRENT.set( context );
		}
	}

	public int getUserId()
	{
		return userId;
	}

	public Connection getConnection()
		throws SQLException
	{
		if( connection == null )
		{
			connection = Server.newConnection();
			connection.setAutoCommit( false );
		}
		return connection;
	}

	public <T> T getService( Class<T> type, int moduleId )
		throws BGException
	{
		return newService( type, moduleId );
	}

	/**
	 * A new implementation of the service interface, working in this context for the module.
	 */
	public <T> T newService( Class<T> type, int moduleId )
		throws BGException
	{
		AbstractService service = Server.newImplementation( type );
		service.init( this, moduleId );
		return type.cast( service );
	}

	/**
	 * The directory of the items of this class in the module.
	 */
	@SuppressWarnings( "unchecked" )
	public <K extends Id> Directory<K> getDirectory( Class<K> type, int moduleId )
		throws BGException
	{
		DirectoryMaker maker = DIRECTORIES.get( type );
		if( maker == null )
		{
			throw new BGException( "Справочник не найден: " + type.getName() );
		}
		try
		{
			return (Directory<K>)maker.make( this, moduleId );
		}
		catch( SQLException e )
		{
			throw new BGException( e );
		}
	}

	/**
	 * Reads one value from a result row.
	 */
	public interface RowMapper<T>
	{
		T map( ResultSet rs )
			throws SQLException;
	}

	/**
	 * The rows of a query with ? parameters, read in the current call's transaction, or with a
	 * connection of its own outside a call; for the server's caches and directories.
	 */
	public static <T> List<T> select( String sql, RowMapper<T> mapper, Object... params )
	{
		ServerContext context = get();
		try( Connection own = context == null ? Server.newConnection() : null )
		{
			return AbstractDaoConstant.select( own != null ? own : context.getConnection(), sql, mapper, params );
		}
		catch( SQLException e )
		{
			throw new IllegalStateException( e );
		}
	}

	/**
	 * One page of the rows of "SELECT * FROM " + from (a FROM clause with its WHERE and ?
	 * parameters) in the order given; the page, or a new one-page page where none is given, gets
	 * the record count.
	 */
	public static <T> SearchResult<T> search( String from, String order, List<Object> params, Page page, RowMapper<T> mapper )
	{
		Page result = page != null ? page : new Page();
		result.setRecordCount( select( "SELECT COUNT(*) FROM " + from, rs -> rs.getInt( 1 ), params.toArray() ).get( 0 ) );
		List<Object> all = new ArrayList<>( params );
		if( result.getPageSize() > 0 )
		{
			all.addAll( List.of( result.getRecordFrom(), result.getPageSize() ) );
		}
		return new SearchResult<>( select( "SELECT * FROM " + from + order + (result.getPageSize() > 0 ? " LIMIT ?, ?" : ""),
			mapper, all.toArray() ), result );
	}

	public void publishAfterCommit( Event event )
	{
		afterCommit.add( event );
	}

	/**
	 * Runs work in this context's transaction: the outermost run commits on success and rolls
	 * back on failure, then closes the connection and, after a commit, publishes the queued
	 * events. Any failure reaches the caller as a BGException.
	 */
	public <T> T transaction( Callable<T> work )
		throws BGException
	{
		boolean committed = false;
		depth++;
		try
		{
			T result = work.call();
			if( depth == 1 && connection != null )
			{
				connection.commit();
			}
			committed = depth == 1;
			return result;
		}
		catch( BGException e )
		{
			throw e;
		}
		catch( Exception e )
		{
			throw new BGException( e );
		}
		finally
		{
			if( --depth == 0 )
			{
				close( committed );
			}
		}
	}

	/**
	 * Ends the transaction: rolls it back unless it was committed, closes the connection, and
	 * publishes the queued events only after a commit.
	 */
	public void close( boolean committed )
	{
		if( connection != null )
		{
			try( Connection con = connection )
			{
				if( !committed )
				{
					con.rollback();
				}
			}
			catch( SQLException e )
			{
				org.apache.logging.log4j.LogManager.getLogger( ServerContext.class ).error( e.getMessage(), e );
			}
			connection = null;
		}
		List<Event> events = new ArrayList<>( afterCommit );
		afterCommit.clear();
		if( committed )
		{
			events.forEach( EventProcessor.getInstance()::publish );
		}
	}
}
