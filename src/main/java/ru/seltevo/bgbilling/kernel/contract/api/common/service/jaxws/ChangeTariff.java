/*
 * Request wrapper for the changeTariff element, moving a batch of contracts from one tariff to
 * another. It carries the contract ids, the tariff ids to close and to open, a date for each side,
 * a comment and a position. JAXB binds the private fields directly, and propOrder fixes the XML
 * order: cids, tidClose, tidOpen, dateClose, dateOpen, comment, position.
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
    name = "changeTariff",
    namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/",
    propOrder = {
        "cids",
        "tidClose",
        "tidOpen",
        "dateClose",
        "dateOpen",
        "comment",
        "position"
})
@XmlRootElement(name = "changeTariff", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class ChangeTariff {

    // Repeated cids elements fill this list in message order, and it stays null when the message
    // has none. The same tidClose and tidOpen apply to every id in it.
    @XmlElement(name = "cids", namespace = "")
    private List<Integer> cids;
    // tidClose and tidOpen are primitives, so either element left out arrives as 0. A message
    // naming only tidOpen=5 yields tidClose=0 and tidOpen=5.
    @XmlElement(name = "tidClose", namespace = "")
    private int tidClose;
    @XmlElement(name = "tidOpen", namespace = "")
    private int tidOpen;
    // dateClose and dateOpen are separate nullable LocalDate values. The wrapper keeps them as
    // sent, with no link between the two.
    @XmlElement(name = "dateClose", namespace = "")
    private LocalDate dateClose;
    @XmlElement(name = "dateOpen", namespace = "")
    private LocalDate dateOpen;
    // The comment is null when its element is missing.
    @XmlElement(name = "comment", namespace = "")
    private String comment;
    // position is a primitive int, so a message without it is read as 0.
    @XmlElement(name = "position", namespace = "")
    private int position;

    public List<Integer> getCids() {
        return this.cids;
    }

    public void setCids(List<Integer> cids) {
        this.cids = cids;
    }

    public int getTidClose() {
        return this.tidClose;
    }

    public void setTidClose(int tidClose) {
        this.tidClose = tidClose;
    }

    public int getTidOpen() {
        return this.tidOpen;
    }

    public void setTidOpen(int tidOpen) {
        this.tidOpen = tidOpen;
    }

    public LocalDate getDateClose() {
        return this.dateClose;
    }

    public void setDateClose(LocalDate dateClose) {
        this.dateClose = dateClose;
    }

    public LocalDate getDateOpen() {
        return this.dateOpen;
    }

    public void setDateOpen(LocalDate dateOpen) {
        this.dateOpen = dateOpen;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
