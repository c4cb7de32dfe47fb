/*
 * Pairs a contract, by id and title, with a custom parameter value and marshals all three as
 * attributes of the root element contractParameterCustomValue. The list and multi-list custom
 * value calls of ContractParameterService return these, and the setters return this for chaining.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Object for transferring a custom parameter value of a contract
 */
@XmlRootElement(name = "contractParameterCustomValue")
public class ContractParameterCustomValue
{
    /**
     * a unique identifier of contract
     */
    private int contractId;
    /**
     * Title of contract
     */
    private String contractTitle;
    /**
     * Contract parameter value.
     */
    private String customValue;

    @XmlAttribute
    public int getContractId() {
        return contractId;
    }

    public ContractParameterCustomValue setContractId(int contractId) {
        this.contractId = contractId;
        return this;
    }

    @XmlAttribute
    public String getContractTitle() {
        return contractTitle;
    }

    public ContractParameterCustomValue setContractTitle(String contractTitle) {
        this.contractTitle = contractTitle;
        return this;
    }

    @XmlAttribute
    public String getCustomValue() {
        return customValue;
    }

    /**
     * A null customValue is left out of the marshalled element entirely, whereas an unset
     * contractId still appears as the attribute value 0.
     */
    public ContractParameterCustomValue setCustomValue(String customValue) {
        this.customValue = customValue;
        return this;
    }
}
