/*
 * JAXB request binding for the deleteModules root element, holding the cids and mids integer lists
 * that JAXB binds through the fields under FIELD access; the accessors expose those same list
 * references.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "deleteModules", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteModules", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/", propOrder = {
    "cids",
    "mids"
})
public class DeleteModules {

    @XmlElement(name = "cids", namespace = "")
    private List<Integer> cids;
    // Each item becomes a separate unqualified mids element, following all the cids elements.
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

    // The setter keeps the given reference rather than a copy, so mutating the list afterwards
    // changes what gets marshalled.
    public void setMids(List<Integer> mids) {
        this.mids = mids;
    }
}
