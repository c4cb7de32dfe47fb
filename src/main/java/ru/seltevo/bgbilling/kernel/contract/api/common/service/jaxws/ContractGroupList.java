/*
 * JAXB request binding for the contractGroupList root element, holding a single boolean that JAXB
 * reads and writes directly through the field because the access type is FIELD.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "contractGroupList", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contractGroupList", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class ContractGroupList {

    /**
     * The empty namespace makes inUseOnly an unqualified child element; because it is a primitive,
     * it stays false whenever the element is missing from the request.
     */
    @XmlElement(name = "inUseOnly", namespace = "")
    private boolean inUseOnly;

    public boolean isInUseOnly() {
        return this.inUseOnly;
    }

    public void setInUseOnly(boolean inUseOnly) {
        this.inUseOnly = inUseOnly;
    }
}
