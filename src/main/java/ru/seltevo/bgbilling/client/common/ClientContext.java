/*
 * The module a client panel works for, and the way to the server: getWebService gives a JAX-WS
 * proxy of a service that sends the user and the module id with every call.
 */
package ru.seltevo.bgbilling.client.common;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import jakarta.xml.ws.BindingProvider;
import jakarta.xml.ws.Service;
import jakarta.xml.ws.handler.MessageContext;

public class ClientContext
{
	private static final ClientContext KERNEL = new ClientContext( "kernel", 0, 0, "" );

	/**
	 * Base URL of the services (e.g. http://127.0.0.1:8080/bgbilling) and the user's login, both
	 * from the client's settings.
	 */
	private static String serverUrl;
	private static String user;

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
		String[] parts = iface.getPackageName().split( "\\." );
		StringBuilder ns = new StringBuilder( "http://" );
		for( int i = parts.length - 1; i >= 0; i-- )
		{
			ns.append( parts[i] ).append( i > 0 ? "." : "/" );
		}
		String name = iface.getSimpleName();
		T port = Service.create( new QName( ns.toString(), name + "Service" ) ).getPort( new QName( ns.toString(), name + "Port" ), iface );
		Map<String, Object> request = ((BindingProvider)port).getRequestContext();
		request.put( BindingProvider.ENDPOINT_ADDRESS_PROPERTY, serverUrl + "/" + name );
		request.put( MessageContext.HTTP_REQUEST_HEADERS, Map.of( "BG-User", List.of( user ), "BG-Module-Id", List.of( String.valueOf( moduleId ) ) ) );
		return port;
	}
}
