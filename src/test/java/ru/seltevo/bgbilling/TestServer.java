package ru.seltevo.bgbilling;

import java.net.ServerSocket;
import java.net.URL;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.namespace.QName;

import jakarta.xml.ws.BindingProvider;
import jakarta.xml.ws.Service;
import jakarta.xml.ws.handler.MessageContext;

import ru.seltevo.bgbilling.kernel.container.Server;

/**
 * The server, started once per test run on a free loopback port against the test database that
 * scripts/mariadb.sh makes (or the one BG_TEST_DB_URL names), and JAX-WS proxies to its
 * services for the user admin.
 */
public class TestServer
{
	/**
	 * The scripts directory of the test server, where tests put script sources.
	 */
	public static final String SCRIPTS_DIR = "target/test-scripts";

	/**
	 * A number of this test run, for the ids and titles of the rows tests add.
	 */
	public static final int UNIQUE = (int)(System.nanoTime() % 1_000_000_000);

	private static Server server;

	public static synchronized Server get()
		throws Exception
	{
		if( server == null )
		{
			Properties properties = new Properties();
			try( ServerSocket socket = new ServerSocket( 0 ) )
			{
				properties.setProperty( "http.port", String.valueOf( socket.getLocalPort() ) );
			}
			properties.setProperty( "scripts.dir", SCRIPTS_DIR );
			properties.setProperty( "db.url", System.getenv().getOrDefault( "BG_TEST_DB_URL", "jdbc:mariadb://127.0.0.1:3306/bgbilling_test" ) );
			server = Server.start( properties );
		}
		return server;
	}

	public static <T> T port( Class<T> type, int moduleId )
		throws Exception
	{
		String namespace = Server.namespace( type );
		Service service = Service.create( new URL( get().getUrl() + type.getSimpleName() + "?wsdl" ), new QName( namespace, type.getSimpleName() + "Service" ) );
		T port = service.getPort( new QName( namespace, type.getSimpleName() + "Port" ), type );
		((BindingProvider)port).getRequestContext().put( MessageContext.HTTP_REQUEST_HEADERS,
			Map.of( Server.HEADER_USER, List.of( "admin" ), Server.HEADER_MODULE, List.of( String.valueOf( moduleId ) ) ) );
		return port;
	}

	/**
	 * Runs SQL statements directly, to set up rows a test needs.
	 */
	public static void sql( String... statements )
		throws Exception
	{
		get();
		try( Connection con = Server.newConnection(); Statement st = con.createStatement() )
		{
			for( String sql : statements )
			{
				st.execute( sql );
			}
		}
	}
}
