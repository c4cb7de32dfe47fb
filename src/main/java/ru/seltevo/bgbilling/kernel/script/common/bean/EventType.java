/*
 * An event type that scripts can handle: its id, the module that raises it ("0" the kernel,
 * "p<id>" a plugin, "<id>" a module instance) and its title. Setters return the bean for chaining.
 */
package ru.seltevo.bgbilling.kernel.script.common.bean;

public class EventType
{
    private String id;
    private String moduleId;
    private String title;

    public String getId()
    {
        return id;
    }

    public EventType setId( String id )
    {
        this.id = id;
        return this;
    }

    public String getModuleId()
    {
        return moduleId;
    }

    public EventType setModuleId( String moduleId )
    {
        this.moduleId = moduleId;
        return this;
    }

    public String getTitle()
    {
        return title;
    }

    public EventType setTitle( String title )
    {
        this.title = title;
        return this;
    }
}
