/*
 * The log of one global script run: its title, start time, user and output. Setters return the
 * bean for chaining.
 */
package ru.seltevo.bgbilling.kernel.script.common.bean;

import java.util.Date;

/**
 * A plain mutable bean; its fields stay null or zero until set.
 */
public class GlobalScriptLog
{
    /**
     * The row id, 0 until set.
     */
    private int id;
    private String title;
    /**
     * The start time of the run, null until set.
     */
    private Date time;
    /**
     * The id of the user who ran it, 0 until set.
     */
    private int userId;
    /**
     * The run's output text, null until set.
     */
    private String text;

    public int getId()
    {
        return id;
    }

    public GlobalScriptLog setId( int id )
    {
        this.id = id;
        return this;
    }

    public String getTitle()
    {
        return title;
    }

    public GlobalScriptLog setTitle( String title )
    {
        this.title = title;
        return this;
    }

    public Date getTime()
    {
        return time;
    }

    public GlobalScriptLog setTime( Date time )
    {
        this.time = time;
        return this;
    }

    public int getUserId()
    {
        return userId;
    }

    public GlobalScriptLog setUserId( int userId )
    {
        this.userId = userId;
        return this;
    }

    public String getText()
    {
        return text;
    }

    public GlobalScriptLog setText( String text )
    {
        this.text = text;
        return this;
    }
}
