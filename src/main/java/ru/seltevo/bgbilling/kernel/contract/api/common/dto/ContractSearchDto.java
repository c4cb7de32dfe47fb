/*
 * Gathers the criteria of a contract search: id, title, comment, a search text, a person type and
 * a Period date range. Every property except period is written as an XML attribute; the period
 * getter has no @XmlAttribute, so it is never an attribute. There is no @XmlRootElement, so the
 * object travels only inside another element or as a service parameter. The setters return this
 * for chaining.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.dto;

import jakarta.xml.bind.annotation.XmlAttribute;

import ru.seltevo.common.model.Period;

/**
 * DTO object for contract search.
 */
public class ContractSearchDto
{
    /**
     * Contract identifier
     */
    private int contractId;
    /**
     * Contract title
     */
    private String contractTitle;
    /**
     * Contract comment
     */
    private String contractComment;
    /**
     * date range of the contract
     */
    private Period period;
    /**
     * Text to search in contract.
     */
    private String searchValue;
    /**
     * Person type of contract.
     */
    private int personType;

    /**
     * contractId and personType are primitive ints, so an unset value reaches the receiver as 0
     * rather than as a missing attribute, while string fields left null are omitted.
     */
    @XmlAttribute
    public int getContractId() {
        return contractId;
    }

    @XmlAttribute
    public String getContractTitle() {
        return contractTitle;
    }

    @XmlAttribute
    public String getContractComment() {
        return contractComment;
    }

    @XmlAttribute
    public String getSearchValue() {
        return searchValue;
    }

    @XmlAttribute
    public int getPersonType() {
        return personType;
    }

    public Period getPeriod() {
        return period;
    }

    public ContractSearchDto setContractId(int contractId) {
        this.contractId = contractId;
        return this;
    }

    public ContractSearchDto setContractTitle(String contractTitle) {
        this.contractTitle = contractTitle;
        return this;
    }

    public ContractSearchDto setContractComment(String contractComment) {
        this.contractComment = contractComment;
        return this;
    }

    public ContractSearchDto setSearchValue(String searchValue) {
        this.searchValue = searchValue;
        return this;
    }

    public ContractSearchDto setPersonType(int personType) {
        this.personType = personType;
        return this;
    }

    public ContractSearchDto setPeriod(Period period) {
        this.period = period;
        return this;
    }
}
