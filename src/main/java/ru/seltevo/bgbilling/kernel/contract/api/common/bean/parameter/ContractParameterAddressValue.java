/*
 * Carries one address parameter value as the JAXB root element contractParameterAddressValue, with
 * every property written as an XML attribute rather than a child element. The id names the owner,
 * a contract or a contract object, while parameterId and title name the parameter itself;
 * contractParameterAddressValueList in ContractParameterService returns these inside a
 * SearchResult. Setters return this for chaining.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Address parameter value of a contract or contract object.
 */
@XmlRootElement(name = "contractParameterAddressValue")
public class ContractParameterAddressValue
{
    /**
     * Identifier of contract or contract object
     */
    private int id;
    /**
     * Address of contract or contract object
     */
    private String address;
    /**
     * Comment of contract/object address.
     */
    private String comment;
    /**
     * contract parameter Id
     */
    private int parameterId;
    /**
     * contract parameter title
     */
    private String title;

    /**
     * The id is a primitive int, so an unset id still marshals as 0 rather than being omitted,
     * whereas null strings such as address or comment are left out of the element.
     */
    @XmlAttribute
    public int getId() {
        return id;
    }

    public ContractParameterAddressValue setId(int id) {
        this.id = id;
        return this;
    }

    @XmlAttribute
    public String getAddress() {
        return address;
    }

    public ContractParameterAddressValue setAddress(String address) {
        this.address = address;
        return this;
    }

    @XmlAttribute
    public String getComment() {
        return comment;
    }

    public ContractParameterAddressValue setComment(String comment) {
        this.comment = comment;
        return this;
    }

    @XmlAttribute
    public int getParameterId() {
        return parameterId;
    }

    public ContractParameterAddressValue setParameterId(int parameterId) {
        this.parameterId = parameterId;
        return this;
    }

    @XmlAttribute
    public String getTitle() {
        return title;
    }

    public ContractParameterAddressValue setTitle(String title) {
        this.title = title;
        return this;
    }
}
