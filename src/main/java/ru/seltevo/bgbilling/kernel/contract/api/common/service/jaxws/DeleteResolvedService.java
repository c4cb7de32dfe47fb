/*
 * JAXB request binding for the deleteResolvedService root element, carrying the cids and sids
 * integer lists that JAXB binds directly through the fields; the getters and setters share the
 * same list objects.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "deleteResolvedService", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteResolvedService", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/", propOrder = {
    "cids",
    "sids"
})
public class DeleteResolvedService {

    @XmlElement(name = "cids", namespace = "")
    private List<Integer> cids;
    // Each Integer is marshalled as its own unqualified sids element, one per list item.
    @XmlElement(name = "sids", namespace = "")
    private List<Integer> sids;

    public List<Integer> getCids() {
        return this.cids;
    }

    public void setCids(List<Integer> cids) {
        this.cids = cids;
    }

    public List<Integer> getSids() {
        return this.sids;
    }

    // The setter keeps the caller's list as is, so changes the caller makes to it later are
    // reflected in the request.
    public void setSids(List<Integer> sids) {
        this.sids = sids;
    }
}
