/*
 * A link between an event (its key, an event type id) and the script class that handles it, within
 * a script. Setters return the bean for chaining.
 */
package ru.seltevo.bgbilling.kernel.script.common.bean;

/**
 * A plain mutable bean. EventScriptLinkDao builds one from each row in a single setter chain.
 */
public class EventScriptLink
{
    /**
     * EventScriptLinkDao.update overwrites this with the id returned by sqlInsertOrUpdate after it
     * writes the row.
     */
    private int id;
    private int scriptId;
    /**
     * Link lists from EventScriptLinkDao are sorted by this title.
     */
    private String title;
    /**
     * Holds an event type id. EventTypeDao.filterNewEvents compares it with EventType ids to find
     * types that are not linked yet.
     */
    private String eventKey;
    private String className;
    /**
     * Stored in and read from the enable column; false until set.
     */
    private boolean enable;

    public int getId()
    {
        return id;
    }

    public EventScriptLink setId( int id )
    {
        this.id = id;
        return this;
    }

    public int getScriptId()
    {
        return scriptId;
    }

    public EventScriptLink setScriptId( int scriptId )
    {
        this.scriptId = scriptId;
        return this;
    }

    public String getTitle()
    {
        return title;
    }

    public EventScriptLink setTitle( String title )
    {
        this.title = title;
        return this;
    }

    public String getEventKey()
    {
        return eventKey;
    }

    public EventScriptLink setEventKey( String eventKey )
    {
        this.eventKey = eventKey;
        return this;
    }

    public String getClassName()
    {
        return className;
    }

    public EventScriptLink setClassName( String className )
    {
        this.className = className;
        return this;
    }

    public boolean isEnable()
    {
        return enable;
    }

    public EventScriptLink setEnable( boolean enable )
    {
        this.enable = enable;
        return this;
    }
}
