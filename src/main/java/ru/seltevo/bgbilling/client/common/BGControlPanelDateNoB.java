/*
 * A date field (dd.MM.yyyy) without a calendar button; an empty or unreadable text is no date.
 */
package ru.seltevo.bgbilling.client.common;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

import ru.seltevo.bgbilling.client.common.field.BGTextField;
import ru.seltevo.common.TimeUtils;

public class BGControlPanelDateNoB
	extends BGTextField
{
	private static final String PATTERN = "dd.MM.yyyy";

	public BGControlPanelDateNoB()
	{
		super( 8 );
	}

	public Date getDate()
	{
		return TimeUtils.parseDate( getText(), PATTERN );
	}

	public void setDate( Date date )
	{
		setText( TimeUtils.format( date, PATTERN ) );
	}

	/**
	 * The date as dd.MM.yyyy, or "" where there is none.
	 */
	public String getDateString()
	{
		return TimeUtils.format( getDate(), PATTERN );
	}

	public void setLocalDate( LocalDate date )
	{
		setDate( date == null ? null : Date.from( date.atStartOfDay( ZoneId.systemDefault() ).toInstant() ) );
	}

	public Calendar getDateCalendar()
	{
		return TimeUtils.convertDateToCalendar( getDate() );
	}

	public void setDateCalendar( Calendar date )
	{
		setDate( date == null ? null : date.getTime() );
	}
}
