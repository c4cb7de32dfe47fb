/*
 * A BGException for an argument that an operation cannot accept, such as a missing id.
 */
package ru.seltevo.bgbilling.common;

public class BGIllegalArgumentException
	extends BGException
{
	public BGIllegalArgumentException()
	{
		super( "Неверный аргумент" );
	}

	public BGIllegalArgumentException( String message )
	{
		super( message );
	}
}
