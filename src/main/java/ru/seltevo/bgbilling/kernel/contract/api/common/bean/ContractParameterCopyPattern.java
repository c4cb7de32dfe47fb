/*
 * Pairs a title with a string of parameter ids for XML exchange; both travel as attributes of
 * contractParameterCopyPattern, and the setters return this so values can be chained.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement( name = "contractParameterCopyPattern" )
public class ContractParameterCopyPattern
{
    private String title;
    /**
     * All parameter ids sit in this one string; nothing here splits or checks it, so its separator
     * and format are whatever the code that fills it uses.
     */
    private String parameterIds;

    public ContractParameterCopyPattern()
    {
    }

    public ContractParameterCopyPattern( String title, String parameterIds )
    {
        this.title = title;
        this.parameterIds = parameterIds;
    }

    @XmlAttribute
    public String getTitle()
    {
        return title;
    }

    public ContractParameterCopyPattern setTitle( String title )
    {
        this.title = title;
        return this;
    }

    @XmlAttribute
    public String getParameterIds()
    {
        return parameterIds;
    }

    public ContractParameterCopyPattern setParameterIds( String parameterIds )
    {
        this.parameterIds = parameterIds;
        return this;
    }
}
