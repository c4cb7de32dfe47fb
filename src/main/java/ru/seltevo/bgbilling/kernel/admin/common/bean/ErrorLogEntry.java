/*
 * Holds one error log row as returned by the admin service's errorLogList: its id, date, hour and
 * title. Each setter returns the entry itself, so calls can be chained.
 */
package ru.seltevo.bgbilling.kernel.admin.common.bean;

import java.util.Date;

public class ErrorLogEntry
{
    private int id;
    private Date date;
    private int hour;
    /**
     * Starts empty rather than null, while date stays null until set.
     */
    private String title = "";

    public int getId()
    {
        return id;
    }

    public ErrorLogEntry setId( int id )
    {
        this.id = id;
        return this;
    }

    public Date getDate()
    {
        return date;
    }

    public ErrorLogEntry setDate( Date date )
    {
        this.date = date;
        return this;
    }

    public int getHour()
    {
        return hour;
    }

    public ErrorLogEntry setHour( int hour )
    {
        this.hour = hour;
        return this;
    }

    public String getTitle()
    {
        return title;
    }

    public ErrorLogEntry setTitle( String title )
    {
        this.title = title;
        return this;
    }
}
