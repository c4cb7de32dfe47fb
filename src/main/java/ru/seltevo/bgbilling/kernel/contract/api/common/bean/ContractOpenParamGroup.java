/*
 * Bundles a type string with a list of id/title items for XML transfer: JAXB writes the type as an
 * attribute of contractOpenParamGroup and each list entry as a repeated item element, and the
 * setters return the same object so calls can be chained.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.common.model.IdTitle;

@XmlRootElement(name = "contractOpenParamGroup")
public class ContractOpenParamGroup
{
    private String type;
    private List<IdTitle> items = new ArrayList<IdTitle>();

    public ContractOpenParamGroup()
    {
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes to it show
     * here; a null argument replaces the empty default list.
     */
    public ContractOpenParamGroup( String type, List<IdTitle> items )
    {
        this.type = type;
        this.items = items;
    }

    @XmlAttribute
    public String getType()
    {
        return type;
    }

    public ContractOpenParamGroup setType( String type )
    {
        this.type = type;
        return this;
    }

    @XmlElement( name = "item" )
    public List<IdTitle> getItems()
    {
        return items;
    }

    public ContractOpenParamGroup setItems( List<IdTitle> items )
    {
        this.items = items;
        return this;
    }
}
