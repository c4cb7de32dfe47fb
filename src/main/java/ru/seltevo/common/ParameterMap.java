/*
 * Named text parameters, such as a module instance's settings read from the key=value lines of its
 * config text (blank lines and lines starting with # are skipped). JAXB binds it, so services take
 * it as a parameter.
 */
package ru.seltevo.common;

import java.util.HashMap;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType( XmlAccessType.FIELD )
public class ParameterMap
{
	private HashMap<String, String> map = new HashMap<>();

	public ParameterMap()
	{
	}

	public ParameterMap( String config )
	{
		for( String line : config == null ? new String[0] : config.split( "\\r?\\n" ) )
		{
			int pos = line.indexOf( '=' );
			if( pos > 0 && !line.trim().startsWith( "#" ) )
			{
				map.put( line.substring( 0, pos ).trim(), line.substring( pos + 1 ).trim() );
			}
		}
	}

	/**
	 * The value of the key as Utils.parseBoolean reads it; false where it is missing.
	 */
	public boolean getBoolean( String key )
	{
		return Utils.parseBoolean( map.get( key ), false );
	}
}
