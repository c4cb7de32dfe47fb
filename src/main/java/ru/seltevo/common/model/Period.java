/*
 * A date range; a null bound is open. Sent over the wire as two child elements.
 */
package ru.seltevo.common.model;

import java.util.Date;

import ru.seltevo.common.TimeUtils;

public class Period
{
	private Date dateFrom;
	private Date dateTo;

	public Period()
	{
	}

	public Period( Date dateFrom, Date dateTo )
	{
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
	}

	public Date getDateFrom()
	{
		return dateFrom;
	}

	public Period setDateFrom( Date dateFrom )
	{
		this.dateFrom = dateFrom;
		return this;
	}

	public Date getDateTo()
	{
		return dateTo;
	}

	public Period setDateTo( Date dateTo )
	{
		this.dateTo = dateTo;
		return this;
	}

	/**
	 * The period as shown in tables: "dd.MM.yyyy - dd.MM.yyyy", an open bound left empty.
	 */
	@Override
	public String toString()
	{
		return TimeUtils.format( dateFrom, "dd.MM.yyyy" ) + " - " + TimeUtils.format( dateTo, "dd.MM.yyyy" );
	}
}
