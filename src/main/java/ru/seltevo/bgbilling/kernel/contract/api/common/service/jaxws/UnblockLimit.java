/*
 * JAXB request binding for the unblockLimit root element, holding the cids and groupIds integer
 * lists that JAXB reads and writes directly through the fields; the accessors return and store
 * those same references.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "unblockLimit", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "unblockLimit", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/", propOrder = {
    "cids",
    "groupIds"
})
public class UnblockLimit {

    @XmlElement(name = "cids", namespace = "")
    private List<Integer> cids;
    // Each Integer is written as a separate unqualified groupIds element, placed after all the
    // cids elements.
    @XmlElement(name = "groupIds", namespace = "")
    private List<Integer> groupIds;

    public List<Integer> getCids() {
        return this.cids;
    }

    public void setCids(List<Integer> cids) {
        this.cids = cids;
    }

    public List<Integer> getGroupIds() {
        return this.groupIds;
    }

    // The setter keeps the caller's list reference, so later mutations by the caller change the
    // request contents.
    public void setGroupIds(List<Integer> groupIds) {
        this.groupIds = groupIds;
    }
}
