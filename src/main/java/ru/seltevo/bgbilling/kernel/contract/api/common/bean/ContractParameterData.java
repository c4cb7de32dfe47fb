/*
 * Puts a parameter group id, a list of id/title groups and a list of ContractParameterItem entries
 * into one XML document. JAXB writes the id as an attribute and each list entry as a repeated
 * group or parameter element.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.common.model.IdTitle;

@XmlRootElement( name = "contractParameterData" )
public class ContractParameterData
{
    /**
     * A primitive int, so an unset value reads and marshals as 0.
     */
    private int paramGroupId;

    private List<IdTitle> groups = new ArrayList<IdTitle>();

    private List<ContractParameterItem> parameters = new ArrayList<ContractParameterItem>();

    @XmlAttribute
    public int getParamGroupId()
    {
        return paramGroupId;
    }

    public ContractParameterData setParamGroupId( int paramGroupId )
    {
        this.paramGroupId = paramGroupId;
        return this;
    }

    @XmlElement( name = "group" )
    public List<IdTitle> getGroups()
    {
        return groups;
    }

    public ContractParameterData setGroups( List<IdTitle> groups )
    {
        this.groups = groups;
        return this;
    }

    @XmlElement( name = "parameter" )
    public List<ContractParameterItem> getParameters()
    {
        return parameters;
    }

    /**
     * Replaces the list outright, so the empty default is lost; a null argument leaves
     * getParameters returning null.
     */
    public ContractParameterData setParameters( List<ContractParameterItem> parameters )
    {
        this.parameters = parameters;
        return this;
    }
}
