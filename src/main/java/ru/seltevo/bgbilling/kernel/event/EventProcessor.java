/*
 * Hands the server's events to the listeners registered for their class or a superclass.
 * publish tells the listeners and logs their failures; request is the same but a listener's
 * failure becomes the event's error, so the caller can refuse; publishAfterCommit queues the event
 * until the current call's transaction has committed (outside a call it publishes at once).
 */
package ru.seltevo.bgbilling.kernel.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.LogManager;

import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;

public class EventProcessor
{
	private static final EventProcessor INSTANCE = new EventProcessor();

	private final Map<Class<?>, List<EventListener<? extends Event>>> listeners = new ConcurrentHashMap<>();

	public static EventProcessor getInstance()
	{
		return INSTANCE;
	}

	public <E extends Event> void addListener( Class<E> type, EventListener<? super E> listener )
	{
		listeners.computeIfAbsent( type, k -> new CopyOnWriteArrayList<>() ).add( listener );
	}

	public void removeListener( Class<? extends Event> type, EventListener<?> listener )
	{
		listeners.getOrDefault( type, List.of() ).remove( listener );
	}

	public void publish( Event event )
	{
		notifyAll( event, false );
	}

	public void request( Event event )
	{
		notifyAll( event, true );
	}

	public void publishAfterCommit( Event event )
	{
		ServerContext context = ServerContext.get();
		if( context != null )
		{
			context.publishAfterCommit( event );
		}
		else
		{
			publish( event );
		}
	}

	@SuppressWarnings( { "unchecked", "rawtypes" } )
	private void notifyAll( Event event, boolean request )
	{
		for( Class<?> type = event.getClass(); type != Object.class; type = type.getSuperclass() )
		{
			for( EventListener listener : listeners.getOrDefault( type, List.of() ) )
			{
				try
				{
					listener.notify( event );
				}
				catch( Exception e )
				{
					if( request )
					{
						event.setError( e.getMessage() );
					}
					else
					{
						LogManager.getLogger( EventProcessor.class ).error( e.getMessage(), e );
					}
				}
			}
		}
	}
}
