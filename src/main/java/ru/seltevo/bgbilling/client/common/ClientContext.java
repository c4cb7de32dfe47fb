/*
 * The module a client panel works for, and the way to the server: getWebService gives a JAX-WS
 * proxy of a service that sends the user and the module id with every call.
 */
package ru.seltevo.bgbilling.client.common;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

import jakarta.xml.ws.BindingProvider;
import jakarta.xml.ws.Service;
import jakarta.xml.ws.handler.MessageContext;

import ru.seltevo.bgbilling.kernel.container.Server;

public class ClientContext
{
	private static final ClientContext KERNEL = new ClientContext( "kernel", 0, 0, "" );

	/**
	 * Base URL of the services (e.g. http://127.0.0.1:8080/bgbilling) and the user's login, both
	 * from the client's settings.
	 */
	private static String serverUrl;
	private static String user;
	/**
	 * The service of each interface, made once from its WSDL.
	 */
	private static final Map<Class<?>, Service> SERVICES = new ConcurrentHashMap<>();

	private final String module;
	private final int moduleId;
	private final int contractId;

	/**
	 * @param title the module's title, shown nowhere yet
	 */
	public ClientContext( String module, int moduleId, int contractId, String title )
	{
		this.module = module;
		this.moduleId = moduleId;
		this.contractId = contractId;
	}

	public static void setServer( String serverUrl, String user )
	{
		ClientContext.serverUrl = serverUrl;
		ClientContext.user = user;
		SERVICES.clear();
	}

	/**
	 * The context of module "kernel" with id 0.
	 */
	public static ClientContext getKernelContext()
	{
		return KERNEL;
	}

	public String getModule()
	{
		return module;
	}

	public int getModuleId()
	{
		return moduleId;
	}

	public int getContractId()
	{
		return contractId;
	}

	/**
	 * A proxy of the service published at server URL/InterfaceSimpleName; each call carries the
	 * headers BG-User and BG-Module-Id.
	 */
	public <T> T getWebService( Class<T> iface, int moduleId )
	{
		String ns = Server.namespace( iface );
		String name = iface.getSimpleName();
		Service service = SERVICES.computeIfAbsent( iface, type -> {
			try
			{
				return Service.create( new URL( serverUrl + "/" + name + "?wsdl" ), new QName( ns, name + "Service" ) );
			}
			catch( MalformedURLException e )
			{
				throw new IllegalArgumentException( serverUrl, e );
			}
		} );
		T port = service.getPort( new QName( ns, name + "Port" ), iface );
		Map<String, Object> request = ((BindingProvider)port).getRequestContext();
		request.put( MessageContext.HTTP_REQUEST_HEADERS, Map.of( Server.HEADER_USER, List.of( user ),
			Server.HEADER_MODULE, List.of( String.valueOf( moduleId ) ) ) );
		return port;
	}
}
