/*
 * A piece of work that may fail. The server's AbstractService.tryCall runs one inside the call's
 * transaction; on the client TryCall.call runs one now and shows its error to the user.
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
