/*
 * Represents one row of a contract search result as attributes of contractSearchItem: id, title,
 * comment, a group value, balance and a password match flag. The setters return this so a row can
 * be filled in one chained call.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement( name = "contractSearchItem" )
public class ContractSearchItem
{
    private int id;
    private String title;
    private String comment;
    /**
     * A long, like ContractPattern.groups; it travels as a single number and nothing here splits
     * it.
     */
    private long group;
    /**
     * Balance is a String, not a number, so this bean does no arithmetic or rounding on it.
     */
    private String balance;
    /**
     * Defaults to false, so a row is marked only when a caller sets the flag.
     */
    private boolean passwordMatch;

    @XmlAttribute
    public int getId()
    {
        return id;
    }

    public ContractSearchItem setId( int id )
    {
        this.id = id;
        return this;
    }

    @XmlAttribute
    public String getTitle()
    {
        return title;
    }

    public ContractSearchItem setTitle( String title )
    {
        this.title = title;
        return this;
    }

    @XmlAttribute
    public String getComment()
    {
        return comment;
    }

    public ContractSearchItem setComment( String comment )
    {
        this.comment = comment;
        return this;
    }

    @XmlAttribute
    public long getGroup()
    {
        return group;
    }

    public ContractSearchItem setGroup( long group )
    {
        this.group = group;
        return this;
    }

    @XmlAttribute
    public String getBalance()
    {
        return balance;
    }

    public ContractSearchItem setBalance( String balance )
    {
        this.balance = balance;
        return this;
    }

    @XmlAttribute
    public boolean isPasswordMatch()
    {
        return passwordMatch;
    }

    public ContractSearchItem setPasswordMatch( boolean passwordMatch )
    {
        this.passwordMatch = passwordMatch;
        return this;
    }
}
