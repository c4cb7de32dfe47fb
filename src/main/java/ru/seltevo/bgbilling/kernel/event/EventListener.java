/*
 * Receives the events of one type that EventProcessor hands it.
 */
package ru.seltevo.bgbilling.kernel.event;

@FunctionalInterface
public interface EventListener<E extends Event>
{
	void notify( E event )
		throws Exception;
}
