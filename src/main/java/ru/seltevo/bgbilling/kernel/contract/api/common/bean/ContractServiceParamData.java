/*
 * Packs a list of id/title services and a list of ContractServiceParamItem entries into one
 * contractServiceParamData element, with each entry marshalled as a repeated service or parameter
 * element.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.common.model.IdTitle;

@XmlRootElement( name = "contractServiceParamData" )
public class ContractServiceParamData
{
    private List<IdTitle> services = new ArrayList<IdTitle>();
    /**
     * Both lists start empty, and their setters replace them rather than merge into them, so a
     * null argument leaves the getter returning null.
     */
    private List<ContractServiceParamItem> parameters = new ArrayList<ContractServiceParamItem>();

    @XmlElement( name = "service" )
    public List<IdTitle> getServices()
    {
        return services;
    }

    public ContractServiceParamData setServices( List<IdTitle> services )
    {
        this.services = services;
        return this;
    }

    @XmlElement( name = "parameter" )
    public List<ContractServiceParamItem> getParameters()
    {
        return parameters;
    }

    public ContractServiceParamData setParameters( List<ContractServiceParamItem> parameters )
    {
        this.parameters = parameters;
        return this;
    }
}
