/*
 * An id with a title: the item of most lists and combo boxes. toString gives the title, so Swing
 * lists show it; equality is by id and title. NO_SELECT is the "nothing chosen" item with id 0.
 */
package ru.seltevo.common.model;

import java.util.Objects;

public class IdTitle
	extends Id
	implements ListItem
{
	public static final IdTitle NO_SELECT = new IdTitle( 0, "--- не выбрано ---" );

	private String title;

	public IdTitle()
	{
	}

	public IdTitle( int id, String title )
	{
		super( id );
		this.title = title;
	}

	@Override
	public IdTitle setId( int id )
	{
		super.setId( id );
		return this;
	}

	@Override
	public String getTitle()
	{
		return title;
	}

	public IdTitle setTitle( String title )
	{
		this.title = title;
		return this;
	}

	/**
	 * A plain IdTitle copy of this item, for lists that must not hold a subclass.
	 */
	public IdTitle toIdTitle()
	{
		return new IdTitle( getId(), title );
	}

	@Override
	public boolean equals( Object obj )
	{
		return obj instanceof IdTitle && ((IdTitle)obj).getId() == getId() && Objects.equals( ((IdTitle)obj).title, title );
	}

	@Override
	public int hashCode()
	{
		return Objects.hash( getId(), title );
	}

	@Override
	public String toString()
	{
		return title;
	}
}
