/*
 * Holds one row of the numbering table. NumberResourceService.resourceTable returns these rows as
 * a list, and ResourceTableResponse carries that list in its return element. Every setter stores
 * its argument and returns the same object, so a row is filled by chained calls such as new
 * NumberResourceItem().setId(5).setNumber(n). The getters only read the fields back.
 */
package ru.seltevo.bgbilling.kernel.resource.common.bean;

public class NumberResourceItem {
    private int id;
    /**
     * All String fields start as the empty string, so a getter returns "" rather than null for a
     * value never set. Passing null to a setter stores null and ends that guarantee.
     */
    private String period = "";
    private String number = "";
    private String title = "";
    private String comment = "";
    private String dateReserve = "";
    private String reserveComment = "";

    public int getId() {
        return id;
    }

    public NumberResourceItem setId(int id) {
        this.id = id;
        return this;
    }

    public String getPeriod() {
        return period;
    }

    public NumberResourceItem setPeriod(String period) {
        this.period = period;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public NumberResourceItem setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public NumberResourceItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getComment() {
        return comment;
    }

    public NumberResourceItem setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public String getDateReserve() {
        return dateReserve;
    }

    public NumberResourceItem setDateReserve(String dateReserve) {
        this.dateReserve = dateReserve;
        return this;
    }

    public String getReserveComment() {
        return reserveComment;
    }

    public NumberResourceItem setReserveComment(String reserveComment) {
        this.reserveComment = reserveComment;
        return this;
    }

}
