/*
 * Reports the web request limit state of one contract as attributes of contractWebRequestLimit: a
 * configured limit and a current limit, a request count, a blocked flag and details of the last
 * logon. The bean only carries these values; it does not compare count with limit or derive
 * blocked from them, so each field holds exactly what the caller set.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement( name = "contractWebRequestLimit" )
public class ContractWebRequestLimitInfo
{
    /**
     * configLimit and limit are independent fields, and neither is computed from the other here.
     */
    private int configLimit;
    private int limit;
    private int count;
    private boolean blocked;
    /**
     * The last logon fields have no defaults: the ip and date-time stay null until set, and the
     * counter stays 0. The date-time is a String, so its format is whatever the setter's caller
     * uses, and it is not parsed here.
     */
    private String lastLogonIp;
    private int lastLogonCounter;
    private String lastLogonDateTime;

    @XmlAttribute
    public int getConfigLimit()
    {
        return configLimit;
    }

    public ContractWebRequestLimitInfo setConfigLimit( int configLimit )
    {
        this.configLimit = configLimit;
        return this;
    }

    @XmlAttribute
    public int getLimit()
    {
        return limit;
    }

    public ContractWebRequestLimitInfo setLimit( int limit )
    {
        this.limit = limit;
        return this;
    }

    @XmlAttribute
    public int getCount()
    {
        return count;
    }

    public ContractWebRequestLimitInfo setCount( int count )
    {
        this.count = count;
        return this;
    }

    @XmlAttribute
    public boolean isBlocked()
    {
        return blocked;
    }

    public ContractWebRequestLimitInfo setBlocked( boolean blocked )
    {
        this.blocked = blocked;
        return this;
    }

    @XmlAttribute
    public String getLastLogonIp()
    {
        return lastLogonIp;
    }

    public ContractWebRequestLimitInfo setLastLogonIp( String lastLogonIp )
    {
        this.lastLogonIp = lastLogonIp;
        return this;
    }

    @XmlAttribute
    public int getLastLogonCounter()
    {
        return lastLogonCounter;
    }

    public ContractWebRequestLimitInfo setLastLogonCounter( int lastLogonCounter )
    {
        this.lastLogonCounter = lastLogonCounter;
        return this;
    }

    @XmlAttribute
    public String getLastLogonDateTime()
    {
        return lastLogonDateTime;
    }

    public ContractWebRequestLimitInfo setLastLogonDateTime( String lastLogonDateTime )
    {
        this.lastLogonDateTime = lastLogonDateTime;
        return this;
    }
}
