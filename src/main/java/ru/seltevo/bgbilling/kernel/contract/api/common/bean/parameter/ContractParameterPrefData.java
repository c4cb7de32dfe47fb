/*
 * Describes one contract parameter together with the read, write and history flags held for it,
 * plus an always-visible flag and a sort order, and marshals every property as an attribute of the
 * root element contractParameterPrefData. Instances come back singly from contractParameterPrefGet
 * and are collected in ContractParameterPrefList, which adds the default settings. All setters
 * return this, so a row can be built in one chain.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Data for preferences of parameters to permission to user or group.
 */
@XmlRootElement(name = "contractParameterPrefData")
public class ContractParameterPrefData
{
    /**
     * Unique id of ContractParameter.
     */
    private int id;
    /**
     * Type of ContractParameter.
     */
    private int type;
    /**
     * Type Title in readable format.
     */
    private String typeTitle;
    /**
     * Title of ContractParameter.
     */
    private String title;
    /**
     * Right to read
     */
    private boolean read;
    /**
     * Right to write
     */
    private boolean write;
    /**
     * Right to read history of parameter changes
     */
    private boolean history;
    /**
     * Parameter is always visible.
     */
    private boolean alwaysVisible;
    /**
     * Sort order of the parameter
     */
    private int sort;

    @XmlAttribute
    public int getId() {
        return id;
    }

    public ContractParameterPrefData setId(int id) {
        this.id = id;
        return this;
    }

    /**
     * The type is a raw int code and typeTitle its readable label; nothing in this bean keeps the
     * two in step, so whoever fills it must set both.
     */
    @XmlAttribute
    public int getType() {
        return type;
    }

    public ContractParameterPrefData setType(int type) {
        this.type = type;
        return this;
    }

    @XmlAttribute
    public String getTypeTitle() {
        return typeTitle;
    }

    public ContractParameterPrefData setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
        return this;
    }

    @XmlAttribute
    public String getTitle() {
        return title;
    }

    public ContractParameterPrefData setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The boolean flags default to false, so a bean built without calling setRead, setWrite or
     * setHistory marshals with all three attributes set to false.
     */
    @XmlAttribute
    public boolean isRead() {
        return read;
    }

    public ContractParameterPrefData setRead(boolean read) {
        this.read = read;
        return this;
    }

    @XmlAttribute
    public boolean isWrite() {
        return write;
    }

    public ContractParameterPrefData setWrite(boolean write) {
        this.write = write;
        return this;
    }

    @XmlAttribute
    public boolean isHistory() {
        return history;
    }

    public ContractParameterPrefData setHistory(boolean history) {
        this.history = history;
        return this;
    }

    @XmlAttribute
    public boolean isAlwaysVisible() {
        return alwaysVisible;
    }

    public ContractParameterPrefData setAlwaysVisible(boolean alwaysVisible) {
        this.alwaysVisible = alwaysVisible;
        return this;
    }

    /**
     * The sort value has no range check, and every entry left unset carries 0, so such entries
     * share one sort value.
     */
    @XmlAttribute
    public int getSort() {
        return sort;
    }

    public ContractParameterPrefData setSort(int sort) {
        this.sort = sort;
        return this;
    }
}
