/*
 * Describes one contract parameter as a flat XML element whose six fields all travel as
 * attributes: a numeric id and type, a title, the value as text, and two flags. Each setter
 * returns this, so an item can be built in one chained expression.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement( name = "contractParameterItem" )
public class ContractParameterItem
{
    private int id;
    /**
     * Kept as a raw int; nothing here maps its codes to meanings.
     */
    private int type;
    private String title;
    /**
     * Held as a string whatever the type is, so any conversion to a typed value happens outside
     * this bean.
     */
    private String value;
    /**
     * Both flags default to false, so an item built without setting them marshals history and
     * alwaysVisible as false.
     */
    private boolean history;
    private boolean alwaysVisible;

    @XmlAttribute
    public int getId()
    {
        return id;
    }

    public ContractParameterItem setId( int id )
    {
        this.id = id;
        return this;
    }

    @XmlAttribute
    public int getType()
    {
        return type;
    }

    public ContractParameterItem setType( int type )
    {
        this.type = type;
        return this;
    }

    @XmlAttribute
    public String getTitle()
    {
        return title;
    }

    public ContractParameterItem setTitle( String title )
    {
        this.title = title;
        return this;
    }

    @XmlAttribute
    public String getValue()
    {
        return value;
    }

    public ContractParameterItem setValue( String value )
    {
        this.value = value;
        return this;
    }

    @XmlAttribute
    public boolean isHistory()
    {
        return history;
    }

    public ContractParameterItem setHistory( boolean history )
    {
        this.history = history;
        return this;
    }

    @XmlAttribute
    public boolean isAlwaysVisible()
    {
        return alwaysVisible;
    }

    public ContractParameterItem setAlwaysVisible( boolean alwaysVisible )
    {
        this.alwaysVisible = alwaysVisible;
        return this;
    }
}
