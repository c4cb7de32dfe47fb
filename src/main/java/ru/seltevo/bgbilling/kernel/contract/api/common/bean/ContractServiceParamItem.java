/*
 * Describes one parameter with an id, a sid and a title, all written as attributes of
 * contractServiceParamItem; unset ints read as 0 and an unset title is left out of the XML.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement( name = "contractServiceParamItem" )
public class ContractServiceParamItem
{
    private int id;
    /**
     * Kept as a plain int; nothing here checks it against any service list.
     */
    private int sid;
    private String title;

    @XmlAttribute
    public int getId()
    {
        return id;
    }

    public ContractServiceParamItem setId( int id )
    {
        this.id = id;
        return this;
    }

    @XmlAttribute
    public int getSid()
    {
        return sid;
    }

    public ContractServiceParamItem setSid( int sid )
    {
        this.sid = sid;
        return this;
    }

    @XmlAttribute
    public String getTitle()
    {
        return title;
    }

    public ContractServiceParamItem setTitle( String title )
    {
        this.title = title;
        return this;
    }
}
