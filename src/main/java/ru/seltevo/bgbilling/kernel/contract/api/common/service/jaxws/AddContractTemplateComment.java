/*
 * Request wrapper that JAXB binds to the addContractTemplateComment element, carrying a list of
 * contract ids and one template id. With field access, JAXB reads and writes the private fields
 * directly, and propOrder puts cids before templateId in the XML.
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
    name = "addContractTemplateComment",
    namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/",
    propOrder = {
        "cids",
        "templateId"
})
@XmlRootElement(name = "addContractTemplateComment", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class AddContractTemplateComment {

    // Each id is its own cids element. With no such element in the message the list is left null,
    // so check it before iterating.
    @XmlElement(name = "cids", namespace = "")
    private List<Integer> cids;
    // If templateId is absent from the message, the primitive keeps its default of 0.
    @XmlElement(name = "templateId", namespace = "")
    private int templateId;

    public List<Integer> getCids() {
        return this.cids;
    }

    public void setCids(List<Integer> cids) {
        this.cids = cids;
    }

    public int getTemplateId() {
        return this.templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

}
