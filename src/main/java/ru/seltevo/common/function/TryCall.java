/*
 * A piece of work that may fail. The server's AbstractService.tryCall runs one inside the call's
 * transaction; on the client TryCall.call runs one now and shows its error to the user.
 */
package ru.seltevo.common.function;

@FunctionalInterface
public interface TryCall
{
	void call()
		throws Exception;
}
