/*
 * A named string value: a field of an editor form, a parameter or a validation error.
 */
package ru.seltevo.bgbilling.common.model;

public class KeyValue
{
	private String key;
	private String value;

	public KeyValue()
	{
	}

	public KeyValue( String key, String value )
	{
		this.key = key;
		this.value = value;
	}

	public String getKey()
	{
		return key;
	}

	public void setKey( String key )
	{
		this.key = key;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue( String value )
	{
		this.value = value;
	}

	@Override
	public String toString()
	{
		return key + "=" + value;
	}
}
