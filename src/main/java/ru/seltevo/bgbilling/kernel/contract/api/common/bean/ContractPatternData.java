/*
 * Pairs a pattern DOM document with a list of module/service id pairs for XML transfer. The
 * document goes through XmlAdapters.DocumentAdapter, and each pair becomes a repeated service
 * element.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

import ru.seltevo.common.xml.XmlAdapters;

@XmlRootElement( name = "contractPatternData" )
public class ContractPatternData
{
    /**
     * Unlike in ContractPattern, setting this document derives nothing here, and no caches depend
     * on it.
     */
    private Document data;
    private List<ContractPatternServiceItem> services = new ArrayList<ContractPatternServiceItem>();

    @XmlJavaTypeAdapter( type = Document.class, value = XmlAdapters.DocumentAdapter.class )
    public Document getData()
    {
        return data;
    }

    public ContractPatternData setData( Document data )
    {
        this.data = data;
        return this;
    }

    @XmlElement( name = "service" )
    public List<ContractPatternServiceItem> getServices()
    {
        return services;
    }

    /**
     * Replaces the list reference; a null argument makes getServices return null.
     */
    public ContractPatternData setServices( List<ContractPatternServiceItem> services )
    {
        this.services = services;
        return this;
    }
}
