/*
 * Request wrapper for the addModules element, pairing a list of contract ids with a list of module
 * ids. Field access binds the private fields directly, and propOrder sends cids before mids.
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
    name = "addModules",
    namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/",
    propOrder = {
        "cids",
        "mids"
})
@XmlRootElement(name = "addModules", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class AddModules {

    // Repeated cids elements fill this list in message order. It stays null when none are sent.
    @XmlElement(name = "cids", namespace = "")
    private List<Integer> cids;
    // mids is read independently of cids, and the two lists need not be the same length.
    @XmlElement(name = "mids", namespace = "")
    private List<Integer> mids;

    public List<Integer> getCids() {
        return this.cids;
    }

    public void setCids(List<Integer> cids) {
        this.cids = cids;
    }

    public List<Integer> getMids() {
        return this.mids;
    }

    public void setMids(List<Integer> mids) {
        this.mids = mids;
    }

}
