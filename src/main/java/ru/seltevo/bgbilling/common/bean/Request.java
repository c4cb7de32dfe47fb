/*
 * An XML request of the older client panels: the module, the action and named attributes.
 */
package ru.seltevo.bgbilling.common.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request
{
	private String module;
	private String action;
	private final Map<String, String> attributes = new LinkedHashMap<>();

	public Request setModule( String module )
	{
		this.module = module;
		return this;
	}

	public Request setAction( String action )
	{
		this.action = action;
		return this;
	}

	public String getAction()
	{
		return action;
	}

	public Request setModuleId( int moduleId )
	{
		return setAttribute( "mid", moduleId );
	}

	public Request setAttribute( String name, Object value )
	{
		attributes.put( name, String.valueOf( value ) );
		return this;
	}
}
