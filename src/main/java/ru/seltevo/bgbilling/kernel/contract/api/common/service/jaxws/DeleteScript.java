/*
 * JAXB request binding for the deleteScript root element, pairing a list of cids with one scriptId
 * integer, both bound through the fields because the access type is FIELD.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

@XmlRootElement(name = "deleteScript", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteScript", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/", propOrder = {
    "cids",
    "scriptId"
})
public class DeleteScript {

    @XmlElement(name = "cids", namespace = "")
    private List<Integer> cids;
    // Because this is a primitive int, a request that omits the scriptId element unmarshals with
    // the value 0.
    @XmlElement(name = "scriptId", namespace = "")
    private int scriptId;

    public List<Integer> getCids() {
        return this.cids;
    }

    // The setter stores the caller's list reference without copying it.
    public void setCids(List<Integer> cids) {
        this.cids = cids;
    }

    public int getScriptId() {
        return this.scriptId;
    }

    public void setScriptId(int scriptId) {
        this.scriptId = scriptId;
    }
}
