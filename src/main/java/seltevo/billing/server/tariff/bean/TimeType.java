/*
 * A time type as the server stores it (table time_type): id, title and its data text.
 */
package seltevo.billing.server.tariff.bean;

public class TimeType
{
	private int id;
	private String title;
	private String data;

	public int getId()
	{
		return id;
	}

	public TimeType setId( int id )
	{
		this.id = id;
		return this;
	}

	public String getTitle()
	{
		return title;
	}

	public TimeType setTitle( String title )
	{
		this.title = title;
		return this;
	}

	public String getData()
	{
		return data;
	}

	public TimeType setData( String data )
	{
		this.data = data;
		return this;
	}
}
