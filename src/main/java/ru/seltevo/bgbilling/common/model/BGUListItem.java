/*
 * An item of a client list whose id is a string, shown by its title; attributes carry whatever
 * else the list was built from.
 */
package ru.seltevo.bgbilling.common.model;

import java.util.HashMap;
import java.util.Map;

public class BGUListItem
{
	private final String id;
	private final String title;
	private final Map<String, Object> attributes = new HashMap<>();

	public BGUListItem( String id, String title )
	{
		this.id = id;
		this.title = title;
	}

	public String getId()
	{
		return id;
	}

	public String getTitle()
	{
		return title;
	}

	public Object getAttribute( String name )
	{
		return attributes.get( name );
	}

	public void setAttribute( String name, Object value )
	{
		attributes.put( name, value );
	}

	@Override
	public String toString()
	{
		return title;
	}
}
