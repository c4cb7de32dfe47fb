/*
 * A script function with the ids of the event types it handles. Setters return the bean for
 * chaining.
 */
package ru.seltevo.bgbilling.kernel.script.common.bean;

import java.util.List;

public class Function
{
    private int id;
    private String title;
    private List<String> eventTypeIdList;

    public int getId()
    {
        return id;
    }

    public Function setId( int id )
    {
        this.id = id;
        return this;
    }

    public String getTitle()
    {
        return title;
    }

    public Function setTitle( String title )
    {
        this.title = title;
        return this;
    }

    public List<String> getEventTypeIdList()
    {
        return eventTypeIdList;
    }

    public Function setEventTypeIdList( List<String> eventTypeIdList )
    {
        this.eventTypeIdList = eventTypeIdList;
        return this;
    }
}
