/*
 * Small string, number and reflection helpers shared by the client and the server.
 */
package ru.seltevo.common;

import java.util.Collection;
import java.util.stream.Collectors;

public class Utils
{
	public static boolean isEmptyString( String value )
	{
		return value == null || value.isEmpty();
	}

	public static boolean isBlankString( String value )
	{
		return value == null || value.trim().isEmpty();
	}

	public static boolean notBlankString( String value )
	{
		return !isBlankString( value );
	}

	public static boolean isEmptyCollection( Collection<?> collection )
	{
		return collection == null || collection.isEmpty();
	}

	public static int parseInt( String value )
	{
		return parseInt( value, 0 );
	}

	/**
	 * The number in value, or defaultValue where value is blank or not a number.
	 */
	public static int parseInt( String value, int defaultValue )
	{
		try
		{
			return value == null ? defaultValue : Integer.parseInt( value.trim() );
		}
		catch( NumberFormatException e )
		{
			return defaultValue;
		}
	}

	/**
	 * "1", "true", "yes" and "on" are true, "0", "false", "no" and "off" false, anything else
	 * defaultValue.
	 */
	public static boolean parseBoolean( String value, boolean defaultValue )
	{
		if( value == null )
		{
			return defaultValue;
		}
		switch( value.trim().toLowerCase() )
		{
			case "1": case "true": case "yes": case "on":
				return true;
			case "0": case "false": case "no": case "off":
				return false;
			default:
				return defaultValue;
		}
	}

	/**
	 * The items joined with ", ".
	 */
	public static String toString( Collection<?> items )
	{
		return toString( items, ", " );
	}

	public static String toString( Collection<?> items, String separator )
	{
		return items == null ? "" : items.stream().map( String::valueOf ).collect( Collectors.joining( separator ) );
	}

	/**
	 * A new instance of the named class, which must be of the given type.
	 */
	public static <T> T newInstance( String className, Class<T> type )
		throws ReflectiveOperationException
	{
		return Class.forName( className ).asSubclass( type ).getDeclaredConstructor().newInstance();
	}
}
