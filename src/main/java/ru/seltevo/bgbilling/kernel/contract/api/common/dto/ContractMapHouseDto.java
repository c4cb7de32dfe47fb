/*
 * Describes one house by id, address, latitude and longitude, together with the number of
 * contracts linked to it, all as XML attributes. There is no @XmlRootElement, so the object is
 * marshalled only when nested in another bound type or passed through a service. The setters
 * return this, so all fields can be filled in one chain.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.dto;

import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * DTO for mapping home addresses and the number of contracts linked to them.
 */
public class ContractMapHouseDto
{
    private int houseId;
    /**
     * Address of house.
     */
    private String houseAddress;
    /**
     * latitude for house
     */
    private double latitude;
    /**
     * longitude for house
     */
    private double longitude;
    /**
     * Number of contracts link to this home.
     */
    private int contractCount;

    @XmlAttribute
    public int getHouseId() {
        return houseId;
    }

    @XmlAttribute
    public String getHouseAddress() {
        return houseAddress;
    }

    /**
     * Latitude and longitude are primitive doubles, so an unset coordinate marshals as 0.0 rather
     * than being omitted and cannot be told apart from a real zero.
     */
    @XmlAttribute
    public double getLatitude() {
        return latitude;
    }

    @XmlAttribute
    public double getLongitude() {
        return longitude;
    }

    @XmlAttribute
    public int getContractCount() {
        return contractCount;
    }

    public ContractMapHouseDto setHouseId(int houseId) {
        this.houseId = houseId;
        return this;
    }

    public ContractMapHouseDto setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
        return this;
    }

    public ContractMapHouseDto setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public ContractMapHouseDto setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public ContractMapHouseDto setContractCount(int contractCount) {
        this.contractCount = contractCount;
        return this;
    }
}
