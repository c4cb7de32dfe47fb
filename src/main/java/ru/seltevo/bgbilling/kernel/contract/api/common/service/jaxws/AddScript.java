/*
 * Request wrapper for the addScript element, sent with one operation call. It holds target
 * contract ids, a script id, two dates, a comment and the addOnlyMissing flag. JAXB binds the
 * private fields directly, and propOrder fixes the XML order: cids, scriptId, date1, date2,
 * comment, addOnlyMissing.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.time.LocalDate;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "addScript",
    namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/",
    propOrder = {
        "cids",
        "scriptId",
        "date1",
        "date2",
        "comment",
        "addOnlyMissing"
})
@XmlRootElement(name = "addScript", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class AddScript {

    // One cids element per contract id. The list is null when the message has none, so code must
    // not assume it is present.
    @XmlElement(name = "cids", namespace = "")
    private List<Integer> cids;
    // A primitive int, so an absent scriptId arrives as 0 rather than null and cannot be told
    // apart from an explicit 0.
    @XmlElement(name = "scriptId", namespace = "")
    private int scriptId;
    // date1 and date2 are held independently as LocalDate values without a time part, and either
    // may be null when its element is missing.
    @XmlElement(name = "date1", namespace = "")
    private LocalDate date1;
    @XmlElement(name = "date2", namespace = "")
    private LocalDate date2;
    // The comment is optional text. It is null when the element is absent, and an empty element
    // gives a different value from a missing one.
    @XmlElement(name = "comment", namespace = "")
    private String comment;
    // A primitive boolean, so an absent addOnlyMissing element is read as false.
    @XmlElement(name = "addOnlyMissing", namespace = "")
    private boolean addOnlyMissing;

    public List<Integer> getCids() {
        return this.cids;
    }

    public void setCids(List<Integer> cids) {
        this.cids = cids;
    }

    public int getScriptId() {
        return this.scriptId;
    }

    public void setScriptId(int scriptId) {
        this.scriptId = scriptId;
    }

    public LocalDate getDate1() {
        return this.date1;
    }

    public void setDate1(LocalDate date1) {
        this.date1 = date1;
    }

    public LocalDate getDate2() {
        return this.date2;
    }

    public void setDate2(LocalDate date2) {
        this.date2 = date2;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isAddOnlyMissing() {
        return this.addOnlyMissing;
    }

    public void setAddOnlyMissing(boolean addOnlyMissing) {
        this.addOnlyMissing = addOnlyMissing;
    }

}
