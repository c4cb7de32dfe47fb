/*
 * Plain listing row for a function: id, title and its event types held as one string, with setters
 * that return this so calls can be chained.
 */
package ru.seltevo.bgbilling.kernel.script.common.bean;

public class FunctionRow
{

    private int id;
    private String title;
    private String eventTypes;

    public int getId()
    {
        return id;
    }

    public FunctionRow setId( int id )
    {
        this.id = id;
        return this;
    }

    public String getTitle()
    {
        return title;
    }

    public FunctionRow setTitle( String title )
    {
        this.title = title;
        return this;
    }

    public String getEventTypes()
    {
        return eventTypes;
    }

    public FunctionRow setEventTypes( String eventTypes )
    {
        this.eventTypes = eventTypes;
        return this;
    }

}
