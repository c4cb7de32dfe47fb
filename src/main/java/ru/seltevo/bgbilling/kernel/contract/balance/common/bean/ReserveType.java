/*
 * A reserve type: a title and whether the type is used in work.
 */
package ru.seltevo.bgbilling.kernel.contract.balance.common.bean;

import ru.seltevo.common.model.IdTitle;

public class ReserveType
	extends IdTitle
{
	private boolean used;

	@Override
	public ReserveType setId( int id )
	{
		super.setId( id );
		return this;
	}

	@Override
	public ReserveType setTitle( String title )
	{
		super.setTitle( title );
		return this;
	}

	public boolean isUsed()
	{
		return used;
	}

	public ReserveType setUsed( boolean used )
	{
		this.used = used;
		return this;
	}
}
