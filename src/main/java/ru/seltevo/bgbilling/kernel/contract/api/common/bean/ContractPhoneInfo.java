/*
 * Carries one phone entry as four string attributes of contractPhoneInfo: prefix, number, format
 * and comment. Nothing here combines or validates them. Every field stays null until it is set,
 * and JAXB leaves null attributes out of the XML.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement( name = "contractPhoneInfo" )
public class ContractPhoneInfo
{
    private String prefix;
    private String phone;
    /**
     * Kept as free text; this bean applies no formatting rule with it.
     */
    private String format;
    private String comment;

    @XmlAttribute
    public String getPrefix()
    {
        return prefix;
    }

    public ContractPhoneInfo setPrefix( String prefix )
    {
        this.prefix = prefix;
        return this;
    }

    @XmlAttribute
    public String getPhone()
    {
        return phone;
    }

    public ContractPhoneInfo setPhone( String phone )
    {
        this.phone = phone;
        return this;
    }

    @XmlAttribute
    public String getFormat()
    {
        return format;
    }

    public ContractPhoneInfo setFormat( String format )
    {
        this.format = format;
        return this;
    }

    @XmlAttribute
    public String getComment()
    {
        return comment;
    }

    public ContractPhoneInfo setComment( String comment )
    {
        this.comment = comment;
        return this;
    }
}
