/*
 * Identifies one service by its mid and sid, both written as int attributes; ContractPatternData
 * holds a list of these.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement( name = "contractPatternServiceItem" )
public class ContractPatternServiceItem
{
    private int mid;
    private int sid;

    public ContractPatternServiceItem()
    {
    }

    /**
     * Sets both ids at once. The no-argument constructor leaves them at 0 and is the one JAXB uses
     * when unmarshalling.
     */
    public ContractPatternServiceItem( int mid, int sid )
    {
        this.mid = mid;
        this.sid = sid;
    }

    @XmlAttribute
    public int getMid()
    {
        return mid;
    }

    public ContractPatternServiceItem setMid( int mid )
    {
        this.mid = mid;
        return this;
    }

    @XmlAttribute
    public int getSid()
    {
        return sid;
    }

    public ContractPatternServiceItem setSid( int sid )
    {
        this.sid = sid;
        return this;
    }
}
