/*
 * Base of the server's events: the user whose call raised it, and an error text that a listener of
 * a request may set to refuse what the event announces.
 */
package ru.seltevo.bgbilling.kernel.event;

public class Event
{
	private final int userId;
	private String error;

	public Event()
	{
		this( 0 );
	}

	public Event( int userId )
	{
		this.userId = userId;
	}

	public int getUserId()
	{
		return userId;
	}

	public String getError()
	{
		return error;
	}

	public void setError( String error )
	{
		this.error = error;
	}
}
