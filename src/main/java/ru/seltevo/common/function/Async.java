/*
 * Client-side background work: runs a TryCall off the event thread and shows its failure in an
 * error dialog.
 */
package ru.seltevo.common.function;

public class Async
{
	public static void of( TryCall call )
	{
		Thread thread = new Thread( () -> TryCall.call( call ), "async" );
		thread.setDaemon( true );
		thread.start();
	}
}
