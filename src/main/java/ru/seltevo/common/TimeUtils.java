/*
 * Date conversions and formatting between Date, Calendar, SQL dates and text.
 */
package ru.seltevo.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils
{
	public static java.sql.Date convertCalendarToSqlDate( Calendar calendar )
	{
		return calendar == null ? null : new java.sql.Date( calendar.getTimeInMillis() );
	}

	public static java.sql.Date convertDateToSqlDate( Date date )
	{
		return date == null ? null : new java.sql.Date( date.getTime() );
	}

	public static Calendar convertDateToCalendar( Date date )
	{
		if( date == null )
		{
			return null;
		}
		Calendar result = Calendar.getInstance();
		result.setTime( date );
		return result;
	}

	public static String format( Date date, String pattern )
	{
		return date == null ? "" : new SimpleDateFormat( pattern ).format( date );
	}

	/**
	 * The date in text by pattern, or null where text is blank or does not match.
	 */
	public static Date parseDate( String text, String pattern )
	{
		if( Utils.isBlankString( text ) )
		{
			return null;
		}
		try
		{
			return new SimpleDateFormat( pattern ).parse( text.trim() );
		}
		catch( ParseException e )
		{
			return null;
		}
	}

	/**
	 * The same as parseDate, by the name the table plug-ins call.
	 */
	public static Date convertStringToDate( String text, String pattern )
	{
		return parseDate( text, pattern );
	}
}
