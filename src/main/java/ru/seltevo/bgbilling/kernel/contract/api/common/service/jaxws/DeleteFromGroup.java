/*
 * JAXB request binding for the deleteFromGroup root element, carrying two lists of integers that
 * JAXB binds straight through the fields; the getters and setters only give Java callers access to
 * the same references.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "deleteFromGroup", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteFromGroup", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/", propOrder = {
    "cids",
    "groupIds"
})
public class DeleteFromGroup {

    // Each Integer in the list is written as its own unqualified cids element, repeated once per
    // item.
    @XmlElement(name = "cids", namespace = "")
    private List<Integer> cids;
    @XmlElement(name = "groupIds", namespace = "")
    private List<Integer> groupIds;

    public List<Integer> getCids() {
        return this.cids;
    }

    // The setter keeps the caller's list reference as is, so later changes to that list show up in
    // the request.
    public void setCids(List<Integer> cids) {
        this.cids = cids;
    }

    public List<Integer> getGroupIds() {
        return this.groupIds;
    }

    public void setGroupIds(List<Integer> groupIds) {
        this.groupIds = groupIds;
    }
}
