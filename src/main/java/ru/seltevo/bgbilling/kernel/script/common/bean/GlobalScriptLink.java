/*
 * A global script link: a title and the server class of the script to run. Setters return the bean
 * for chaining.
 */
package ru.seltevo.bgbilling.kernel.script.common.bean;

public class GlobalScriptLink
{
    private int id;
    private String title;
    private String className;

    public int getId()
    {
        return id;
    }

    public GlobalScriptLink setId( int id )
    {
        this.id = id;
        return this;
    }

    public String getTitle()
    {
        return title;
    }

    public GlobalScriptLink setTitle( String title )
    {
        this.title = title;
        return this;
    }

    public String getClassName()
    {
        return className;
    }

    public GlobalScriptLink setClassName( String className )
    {
        this.className = className;
        return this;
    }
}
