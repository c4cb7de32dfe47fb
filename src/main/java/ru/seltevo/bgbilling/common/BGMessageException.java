/*
 * A BGException whose message is meant for the user as it stands, such as a failed check.
 */
package ru.seltevo.bgbilling.common;

public class BGMessageException
	extends BGException
{
	public BGMessageException( String message )
	{
		super( message );
	}
}
