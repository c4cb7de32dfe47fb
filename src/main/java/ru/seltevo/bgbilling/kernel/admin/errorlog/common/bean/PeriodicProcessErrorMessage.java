/*
 * One error message of a periodic process (table periodic_process_error): when it was registered,
 * the month being calculated, its subject and text.
 */
package ru.seltevo.bgbilling.kernel.admin.errorlog.common.bean;

import java.util.Date;

/**
 * Every setter returns this message, so a reader can fill one from a row in a single chained
 * expression; nothing is checked, and unset fields stay 0 or null.
 */
public class PeriodicProcessErrorMessage
{
    /**
     * Row id of the message, 0 until set.
     */
    private int id;
    /**
     * Both Date fields keep the object passed to the setter, not a copy, so changing that Date
     * later also changes this message, and the getters hand out that same object.
     */
    private Date registrationTime;
    private Date month;
    private String subject;
    private String text;

    public int getId()
    {
        return id;
    }

    public PeriodicProcessErrorMessage setId( int id )
    {
        this.id = id;
        return this;
    }

    public Date getRegistrationTime()
    {
        return registrationTime;
    }

    public PeriodicProcessErrorMessage setRegistrationTime( Date registrationTime )
    {
        this.registrationTime = registrationTime;
        return this;
    }

    public Date getMonth()
    {
        return month;
    }

    public PeriodicProcessErrorMessage setMonth( Date month )
    {
        this.month = month;
        return this;
    }

    public String getSubject()
    {
        return subject;
    }

    public PeriodicProcessErrorMessage setSubject( String subject )
    {
        this.subject = subject;
        return this;
    }

    public String getText()
    {
        return text;
    }

    public PeriodicProcessErrorMessage setText( String text )
    {
        this.text = text;
        return this;
    }
}
