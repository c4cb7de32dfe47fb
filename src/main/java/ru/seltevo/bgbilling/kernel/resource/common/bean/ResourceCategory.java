/*
 * Describes one category of number resources. categoryGet returns a single category and
 * categoryTree returns a list, with nesting expressed through parentId and the children list.
 * Setters store the value and return this so calls can be chained.
 */
package ru.seltevo.bgbilling.kernel.resource.common.bean;

import java.util.List;

public class ResourceCategory {
    private int id;
    private int parentId;
    private String title = "";
    private String comment = "";
    /**
     * Unlike the String fields, which start as "", this list has no initializer, so getChildren
     * returns null until setChildren is called.
     */
    private List<ResourceCategory> children;

    public int getId() {
        return id;
    }

    public ResourceCategory setId(int id) {
        this.id = id;
        return this;
    }

    public int getParentId() {
        return parentId;
    }

    public ResourceCategory setParentId(int parentId) {
        this.parentId = parentId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ResourceCategory setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getComment() {
        return comment;
    }

    public ResourceCategory setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public List<ResourceCategory> getChildren() {
        return children;
    }

    public ResourceCategory setChildren(List<ResourceCategory> children) {
        this.children = children;
        return this;
    }
}
