/*
 * Request wrapper for the addToGroup element, pairing contract ids with group ids. Field access
 * binds the private fields directly, and propOrder sends cids before groupIds.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "addToGroup",
    namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/",
    propOrder = {
        "cids",
        "groupIds"
})
@XmlRootElement(name = "addToGroup", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class AddToGroup {

    // Each contract id is a separate cids element. The list stays null when the message has none.
    @XmlElement(name = "cids", namespace = "")
    private List<Integer> cids;
    // groupIds is filled from repeated groupIds elements and is null when none are sent. It is
    // independent of cids in length.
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

    public void setGroupIds(List<Integer> groupIds) {
        this.groupIds = groupIds;
    }

}
