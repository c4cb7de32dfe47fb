/*
 * A piece of work that may fail. The client runs it with call(), which shows the failure in an
 * error dialog; the server's AbstractService.tryCall takes one as well.
 */
package ru.seltevo.common.function;

import ru.seltevo.bgbilling.client.util.ClientUtils;

@FunctionalInterface
public interface TryCall
{
	void call()
		throws Exception;

	/**
	 * Runs the work now; a failure is shown in an error dialog and not passed on.
	 */
	static void call( TryCall call )
	{
		try
		{
			call.call();
		}
		catch( Exception e )
		{
			ClientUtils.showErrorMessageDialog( e );
		}
	}
}
