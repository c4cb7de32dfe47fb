/*
 * Request wrapper for the closeTariff element: the contract ids, the tariff ids to close, one
 * close date and a position. Field access binds the private fields directly, and propOrder sends
 * cids, tids, dateClose and position in that order.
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
    name = "closeTariff",
    namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/",
    propOrder = {
        "cids",
        "tids",
        "dateClose",
        "position"
})
@XmlRootElement(name = "closeTariff", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class CloseTariff {

    // One cids element per contract. The list is null when none are sent.
    @XmlElement(name = "cids", namespace = "")
    private List<Integer> cids;
    // Unlike ChangeTariff's single tidClose, this is a list, so one request can name several
    // tariffs. It is null if no tids element appears.
    @XmlElement(name = "tids", namespace = "")
    private List<Integer> tids;
    // A single dateClose applies to the whole request and is null when the element is omitted.
    @XmlElement(name = "dateClose", namespace = "")
    private LocalDate dateClose;
    // A primitive int, so a missing position element is read as 0.
    @XmlElement(name = "position", namespace = "")
    private int position;

    public List<Integer> getCids() {
        return this.cids;
    }

    public void setCids(List<Integer> cids) {
        this.cids = cids;
    }

    public List<Integer> getTids() {
        return this.tids;
    }

    public void setTids(List<Integer> tids) {
        this.tids = tids;
    }

    public LocalDate getDateClose() {
        return this.dateClose;
    }

    public void setDateClose(LocalDate dateClose) {
        this.dateClose = dateClose;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
