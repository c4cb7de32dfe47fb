/*
 * The server program: reads server.properties (or the file named as the first argument), brings
 * the MariaDB schema up to date from the sql/ resources, and publishes every service of the
 * registry (services.properties) with JAX-WS on the JDK HTTP server at
 * http://host:port/bgbilling/<interface name>. Each request gets a fresh implementation, set up
 * with the user and module that the client sends in the BG-User and BG-Module-Id headers.
 */
package ru.seltevo.bgbilling.kernel.container;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import javax.xml.namespace.QName;

import com.sun.net.httpserver.HttpServer;

import jakarta.xml.ws.Endpoint;
import jakarta.xml.ws.WebServiceContext;
import jakarta.xml.ws.handler.MessageContext;
import jakarta.xml.ws.spi.Invoker;
import jakarta.xml.ws.spi.Provider;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.common.Utils;

public class Server
{
	public static final String PATH = "/bgbilling/";
	public static final String HEADER_USER = "BG-User";
	public static final String HEADER_MODULE = "BG-Module-Id";

	private static Properties settings = new Properties();
	private static final Map<Class<?>, Class<?>> registry = new LinkedHashMap<>();

	private final HttpServer http;

	private Server( HttpServer http )
	{
		this.http = http;
	}

	public static void main( String[] args )
		throws Exception
	{
		Properties properties = new Properties();
		Path file = Path.of( args.length > 0 ? args[0] : "server.properties" );
		if( Files.exists( file ) )
		{
			try( Reader reader = Files.newBufferedReader( file ) )
			{
				properties.load( reader );
			}
		}
		Server server = start( properties );
		System.out.println( "Server listens at " + server.getUrl() );
	}

	/**
	 * Starts the server with the given settings; missing ones take the defaults of this machine.
	 */
	public static Server start( Properties properties )
		throws Exception
	{
		settings = new Properties();
		settings.putAll( Map.of( "http.host", "127.0.0.1", "http.port", "8080",
			"db.url", "jdbc:mariadb://127.0.0.1:3306/bgbilling", "db.user", "bgbilling", "db.password", "bgbilling" ) );
		settings.putAll( properties );
		loadRegistry();
		applySchema();

		HttpServer http = HttpServer.create( new InetSocketAddress( settings.getProperty( "http.host" ),
			Integer.parseInt( settings.getProperty( "http.port" ) ) ), 0 );
		for( Map.Entry<Class<?>, Class<?>> entry : registry.entrySet() )
		{
			Class<?> type = entry.getKey();
			Endpoint endpoint = Provider.provider().createEndpoint( null, entry.getValue(), new ServiceInvoker( type ) );
			String namespace = namespace( type );
			endpoint.setProperties( Map.of( Endpoint.WSDL_SERVICE, new QName( namespace, type.getSimpleName() + "Service" ),
				Endpoint.WSDL_PORT, new QName( namespace, type.getSimpleName() + "Port" ) ) );
			endpoint.publish( http.createContext( PATH + type.getSimpleName() ) );
		}
		http.start();
		return new Server( http );
	}

	/**
	 * The value of a setting of server.properties, or null where it is not set.
	 */
	public static String getSetting( String name )
	{
		return settings.getProperty( name );
	}

	public String getUrl()
	{
		return "http://" + settings.getProperty( "http.host" ) + ":" + http.getAddress().getPort() + PATH;
	}

	public void stop()
	{
		http.stop( 0 );
	}

	/**
	 * The published service interfaces, in name order.
	 */
	public static java.util.Set<Class<?>> services()
	{
		return registry.keySet();
	}

	/**
	 * The JAX-WS default namespace of a service interface: its package, reversed.
	 */
	public static String namespace( Class<?> type )
	{
		List<String> parts = new java.util.ArrayList<>( List.of( type.getPackageName().split( "\\." ) ) );
		java.util.Collections.reverse( parts );
		return "http://" + String.join( ".", parts ) + "/";
	}

	public static Connection newConnection()
		throws SQLException
	{
		return DriverManager.getConnection( settings.getProperty( "db.url" ), settings.getProperty( "db.user" ), settings.getProperty( "db.password" ) );
	}

	/**
	 * A new instance of the registered implementation of the service interface.
	 */
	public static AbstractService newImplementation( Class<?> type )
		throws BGException
	{
		Class<?> implementation = registry.get( type );
		if( implementation == null )
		{
			throw new BGException( "Сервис не найден: " + type.getName() );
		}
		try
		{
			return (AbstractService)implementation.getDeclaredConstructor().newInstance();
		}
		catch( ReflectiveOperationException e )
		{
			throw new BGException( e );
		}
	}

	private static void loadRegistry()
		throws IOException, ClassNotFoundException
	{
		Properties services = new Properties();
		try( InputStream in = Server.class.getResourceAsStream( "/services.properties" ) )
		{
			services.load( in );
		}
		registry.clear();
		for( String name : new java.util.TreeSet<>( services.stringPropertyNames() ) )
		{
			registry.put( Class.forName( name ), Class.forName( services.getProperty( name ) ) );
		}
	}

	/**
	 * Runs every sql/*.sql resource in name order; their statements create what is missing.
	 */
	private static void applySchema()
		throws Exception
	{
		URI uri = Server.class.getResource( "/sql" ).toURI();
		try( FileSystem jar = "jar".equals( uri.getScheme() ) ? FileSystems.newFileSystem( uri, Map.of() ) : null;
			Stream<Path> files = Files.list( jar != null ? jar.getPath( "/sql" ) : Path.of( uri ) );
			Connection con = newConnection();
			Statement st = con.createStatement() )
		{
			for( Path file : files.sorted().toList() )
			{
				for( String sql : Files.readString( file, StandardCharsets.UTF_8 ).split( ";\\s*(\\n|$)" ) )
				{
					if( Utils.notBlankString( sql ) )
					{
						st.execute( sql );
					}
				}
			}
		}
	}

	/**
	 * Calls the operation on a fresh implementation, in a context for the user and module that
	 * the request names.
	 */
	private static class ServiceInvoker
		extends Invoker
	{
		private final Class<?> type;
		private WebServiceContext webServiceContext;

		ServiceInvoker( Class<?> type )
		{
			this.type = type;
		}

		@Override
		public void inject( WebServiceContext webServiceContext )
		{
			this.webServiceContext = webServiceContext;
		}

		@Override
		public Object invoke( Method method, Object... args )
			throws IllegalAccessException, InvocationTargetException
		{
			@SuppressWarnings( "unchecked" )
			Map<String, List<String>> headers = (Map<String, List<String>>)webServiceContext.getMessageContext().get( MessageContext.HTTP_REQUEST_HEADERS );
			ServerContext context = null;
			try
			{
				context = new ServerContext( userId( header( headers, HEADER_USER ) ) );
				ServerContext.set( context );
				AbstractService service = newImplementation( type );
				service.init( context, Utils.parseInt( header( headers, HEADER_MODULE ) ) );
				return method.invoke( service, args );
			}
			catch( InvocationTargetException e )
			{
				// JAX-WS sends only the declared BGException itself as a fault the client reads,
				// so a subclass or an unexpected failure goes out as one with its message.
				throw e.getCause().getClass() == BGException.class ? e : new InvocationTargetException( new BGException( e.getCause() ) );
			}
			catch( BGException e )
			{
				throw new InvocationTargetException( e );
			}
			finally
			{
				ServerContext.set( null );
				if( context != null )
				{
					context.close( false );
				}
			}
		}

		private static String header( Map<String, List<String>> headers, String name )
		{
			return headers.entrySet().stream().filter( e -> name.equalsIgnoreCase( e.getKey() ) && !e.getValue().isEmpty() )
				.map( e -> e.getValue().get( 0 ) ).findFirst().orElse( null );
		}

		/**
		 * The sign-in stand-in: the user is known by the login the client sends; no password is
		 * checked.
		 */
		private static int userId( String login )
			throws BGException
		{
			try( Connection con = newConnection();
				PreparedStatement ps = con.prepareStatement( "SELECT id FROM user WHERE login=?" ) )
			{
				ps.setString( 1, login );
				try( ResultSet rs = ps.executeQuery() )
				{
					if( rs.next() )
					{
						return rs.getInt( 1 );
					}
				}
			}
			catch( SQLException e )
			{
				throw new BGException( e );
			}
			throw new BGException( "Неизвестный пользователь: " + login );
		}
	}
}
