/*
 * Describes a module action as a node of a tree. Each node holds a name, id and title and may hold
 * child nodes of the same type. The fluent setters return the node, so a tree can be built in one
 * expression.
 */
package ru.seltevo.bgbilling.kernel.admin.common.bean;

import java.util.List;

/**
 * Bean for store module action information.
 */
public class ModuleActionData
{
    /**
     * Name of action.
     */
    private String name = "";

    /**
     * String action identificator.
     */
    private String id = "";

    /**
     * Title of action.
     */
    private String title = "";

    /**
     * List of child actions.
     */
    private List<ModuleActionData> children;

    public String getName()
    {
        return name;
    }

    public ModuleActionData setName( String name )
    {
        this.name = name;
        return this;
    }

    public String getId()
    {
        return id;
    }

    public ModuleActionData setId( String id )
    {
        this.id = id;
        return this;
    }

    public String getTitle()
    {
        return title;
    }

    public ModuleActionData setTitle( String title )
    {
        this.title = title;
        return this;
    }

    /**
     * Returns null, not an empty list, until setChildren is called, so callers walking the tree
     * must treat null as having no children.
     */
    public List<ModuleActionData> getChildren()
    {
        return children;
    }

    public ModuleActionData setChildren( List<ModuleActionData> children )
    {
        this.children = children;
        return this;
    }
}
