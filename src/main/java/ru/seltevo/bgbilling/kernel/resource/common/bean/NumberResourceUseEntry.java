/*
 * Holds one entry of a number's use history, naming a contract, its period and reserve date.
 * NumberResourceService.resourceUseHistory returns these entries as a list, and
 * ResourceUseHistoryResponse carries it. Setters store the value and return this, so an entry is
 * built by chaining calls.
 */
package ru.seltevo.bgbilling.kernel.resource.common.bean;

public class NumberResourceUseEntry {
    /**
     * Stays 0 when never set. The String fields below start as "", so their getters return a
     * non-null value unless a setter was given null.
     */
    private int contractId;
    private String contract = "";
    private String contractComment = "";
    private String period = "";
    private String dateReserve = "";

    public int getContractId() {
        return contractId;
    }

    public NumberResourceUseEntry setContractId(int contractId) {
        this.contractId = contractId;
        return this;
    }

    public String getContract() {
        return contract;
    }

    public NumberResourceUseEntry setContract(String contract) {
        this.contract = contract;
        return this;
    }

    public String getContractComment() {
        return contractComment;
    }

    public NumberResourceUseEntry setContractComment(String contractComment) {
        this.contractComment = contractComment;
        return this;
    }

    public String getPeriod() {
        return period;
    }

    public NumberResourceUseEntry setPeriod(String period) {
        this.period = period;
        return this;
    }

    public String getDateReserve() {
        return dateReserve;
    }

    public NumberResourceUseEntry setDateReserve(String dateReserve) {
        this.dateReserve = dateReserve;
        return this;
    }
}
