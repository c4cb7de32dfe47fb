/*
 * Small string, number and reflection helpers shared by the client and the server.
 */
package ru.seltevo.common;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Collectors;

import ru.seltevo.bgbilling.common.BGException;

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
		throws BGException
	{
		try
		{
			return Class.forName( className ).asSubclass( type ).getDeclaredConstructor().newInstance();
		}
		catch( ReflectiveOperationException | ClassCastException e )
		{
			throw new BGException( e );
		}
	}

	/**
	 * The classes of the package (not of its subpackages) on the class path, from directories and
	 * jars; a class that does not load is left out.
	 */
	public static List<Class<?>> getClassList( String packageName )
	{
		String path = packageName.replace( '.', '/' );
		ClassLoader loader = Utils.class.getClassLoader();
		List<Class<?>> result = new ArrayList<>();
		try
		{
			for( URL url : Collections.list( loader.getResources( path ) ) )
			{
				List<String> files = new ArrayList<>();
				URLConnection connection = url.openConnection();
				if( connection instanceof JarURLConnection jarConnection )
				{
					jarConnection.setUseCaches( false );
					try( JarFile jar = jarConnection.getJarFile() )
					{
						jar.stream().map( e -> e.getName() ).filter( n -> n.startsWith( path + "/" ) && n.indexOf( '/', path.length() + 1 ) < 0 )
							.forEach( n -> files.add( n.substring( path.length() + 1 ) ) );
					}
				}
				else
				{
					files.addAll( List.of( new File( url.toURI() ).list() ) );
				}
				for( String file : files )
				{
					try
					{
						if( file.endsWith( ".class" ) )
						{
							result.add( Class.forName( packageName + "." + file.substring( 0, file.length() - 6 ), false, loader ) );
						}
					}
					catch( ClassNotFoundException | LinkageError e )
					{
						// left out
					}
				}
			}
		}
		catch( IOException | URISyntaxException e )
		{
			throw new IllegalStateException( e );
		}
		return result;
	}
}
