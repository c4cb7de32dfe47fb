/*
 * Base of server classes that log through their own class's logger.
 */
package ru.seltevo.bgbilling.kernel.base.server.logger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BGLogger
{
	private final Logger logger = LogManager.getLogger( getClass() );

	protected Logger getLogger()
	{
		return logger;
	}

	protected void logError( String message, Throwable e )
	{
		logger.error( message, e );
	}

	public static void error( Class<?> clazz, Throwable e )
	{
		LogManager.getLogger( clazz ).error( e.getMessage(), e );
	}
}
