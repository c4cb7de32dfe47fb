/*
 * Models one node of a two-level tree, a module with its services. JAXB writes it as a module
 * element with id and title attributes and one service child per entry. Services can be added one
 * at a time through addService or replaced as a whole through setServiceList.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.common.model.IdTitle;

@XmlRootElement( name = "module" )
public class ContractServiceTreeItem
{
    private int moduleId;
    private String moduleTitle;
    private List<IdTitle> serviceList = new ArrayList<IdTitle>();

    public ContractServiceTreeItem()
    {
    }

    public ContractServiceTreeItem( int moduleId, String moduleTitle )
    {
        this.moduleId = moduleId;
        this.moduleTitle = moduleTitle;
    }

    @XmlAttribute( name = "id" )
    public int getModuleId()
    {
        return moduleId;
    }

    public ContractServiceTreeItem setModuleId( int moduleId )
    {
        this.moduleId = moduleId;
        return this;
    }

    @XmlAttribute( name = "title" )
    public String getModuleTitle()
    {
        return moduleTitle;
    }

    public ContractServiceTreeItem setModuleTitle( String moduleTitle )
    {
        this.moduleTitle = moduleTitle;
        return this;
    }

    @XmlElement( name = "service" )
    public List<IdTitle> getServiceList()
    {
        return serviceList;
    }

    public ContractServiceTreeItem setServiceList( List<IdTitle> serviceList )
    {
        this.serviceList = serviceList;
        return this;
    }

    /**
     * Appends to the current list, so after setServiceList the service goes into the caller's own
     * list. If that list is null the call throws NullPointerException, and if it is unmodifiable
     * it throws UnsupportedOperationException. Duplicates are not checked.
     */
    public ContractServiceTreeItem addService( IdTitle service )
    {
        serviceList.add( service );
        return this;
    }
}
