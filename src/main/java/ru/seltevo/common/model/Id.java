/*
 * Base bean for records known by an integer id; the setter returns the bean for chaining.
 */
package ru.seltevo.common.model;

public class Id
	implements Idable
{
	private int id;

	public Id()
	{
	}

	public Id( int id )
	{
		this.id = id;
	}

	@Override
	public int getId()
	{
		return id;
	}

	public Id setId( int id )
	{
		this.id = id;
		return this;
	}
}
