/*
 * A stored global script run: a title, the script class and its parameters as key=value lines.
 * Setters return the bean for chaining.
 */
package ru.seltevo.bgbilling.kernel.script.common.bean;

public class GlobalScript
{
    private int id;
    private String title;
    private String className;
    private String params;

    public int getId()
    {
        return id;
    }

    public GlobalScript setId( int id )
    {
        this.id = id;
        return this;
    }

    public String getTitle()
    {
        return title;
    }

    public GlobalScript setTitle( String title )
    {
        this.title = title;
        return this;
    }

    public String getClassName()
    {
        return className;
    }

    public GlobalScript setClassName( String className )
    {
        this.className = className;
        return this;
    }

    public String getParams()
    {
        return params;
    }

    public GlobalScript setParams( String params )
    {
        this.params = params;
        return this;
    }
}
