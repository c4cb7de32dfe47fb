/*
 * The checked error of every service operation; JAX-WS sends it to the client as a SOAP fault
 * whose message is the text the user sees.
 */
package ru.seltevo.bgbilling.common;

import jakarta.xml.ws.WebFault;

@WebFault
public class BGException
	extends Exception
{
	public BGException()
	{
		super();
	}

	public BGException( String message )
	{
		super( message );
	}

	public BGException( Throwable cause )
	{
		super( cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause );
	}

	public BGException( String message, Throwable cause )
	{
		super( message, cause );
	}
}
