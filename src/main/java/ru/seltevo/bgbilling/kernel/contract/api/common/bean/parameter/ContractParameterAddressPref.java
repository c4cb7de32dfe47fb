/*
 * Holds two lists of IdTitle pairs, one for contract addresses and one for contract object
 * addresses, and is marshalled by JAXB as the root element contractParameterAddressPref; the
 * setters return this, so both lists can be filled in one chained expression.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

import ru.seltevo.common.model.IdTitle;

/**
 * Preferences of addresses in contract and contract object.
 */
@XmlRootElement(name = "contractParameterAddressPref")
public class ContractParameterAddressPref
{
    /**
     * list of pair containing identifier and title of address
     */
    private List<IdTitle> contractAddress;
    /**
     * list of pair containing identifier and title of contract object address
     */
    private List<IdTitle> objectAddress;

    /**
     * Each list is written inside its own wrapper element, here contractAddress, with one item
     * element per IdTitle; a null list leaves the wrapper out, while an empty list writes the
     * wrapper with no items.
     */
    @XmlElementWrapper(name = "contractAddress")
    @XmlElement(name = "item")
    public List<IdTitle> getContractAddress() {
        return contractAddress;
    }

    public ContractParameterAddressPref setContractAddress(List<IdTitle> contractAddress) {
        this.contractAddress = contractAddress;
        return this;
    }

    @XmlElementWrapper(name = "objectAddress")
    @XmlElement(name = "item")
    public List<IdTitle> getObjectAddress() {
        return objectAddress;
    }

    public ContractParameterAddressPref setObjectAddress(List<IdTitle> objectAddress) {
        this.objectAddress = objectAddress;
        return this;
    }
}
