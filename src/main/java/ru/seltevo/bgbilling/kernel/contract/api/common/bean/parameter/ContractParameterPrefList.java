/*
 * Bundles the per-parameter preference rows with four default settings, read and write for groups
 * and for users, into the root element contractParameterPrefList. The rows go into a list wrapper
 * with one item element each, while the four defaults are attributes of the root.
 * contractParameterPrefList in ContractParameterService returns it for a given type, and the
 * setters return this for chaining.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

/**
 * All contract parameter preference settings and default values.
 */
@XmlType(name = "ContractParameterPrefList")
@XmlRootElement(name = "contractParameterPrefList")
public class ContractParameterPrefList
{
    /**
     * List of contract parameters with preference settings.
     */
    private List<ContractParameterPrefData> list;
    /**
     * Default read setting for groups.
     */
    private String groupDefaultRead;
    /**
     * Default read setting for users.
     */
    private String userDefaultRead;
    /**
     * Default write setting for groups.
     */
    private String groupDefaultWrite;
    /**
     * Default write setting for users.
     */
    private String userDefaultWrite;

    /**
     * A null list leaves the list wrapper out of the output, while an empty list still writes an
     * empty wrapper, so a receiver can tell the two cases apart.
     */
    @XmlElementWrapper(name = "list")
    @XmlElement(name = "item")
    public List<ContractParameterPrefData> getList() {
        return list;
    }

    public ContractParameterPrefList setList(List<ContractParameterPrefData> list) {
        this.list = list;
        return this;
    }

    /**
     * The defaults are held as strings rather than as booleans like the per-row flags in
     * ContractParameterPrefData, so no true or false form is enforced here; a null default is
     * simply left out of the attributes.
     */
    @XmlAttribute
    public String getGroupDefaultRead() {
        return groupDefaultRead;
    }

    public ContractParameterPrefList setGroupDefaultRead(String groupDefaultRead) {
        this.groupDefaultRead = groupDefaultRead;
        return this;
    }

    @XmlAttribute
    public String getUserDefaultRead() {
        return userDefaultRead;
    }

    public ContractParameterPrefList setUserDefaultRead(String userDefaultRead) {
        this.userDefaultRead = userDefaultRead;
        return this;
    }

    @XmlAttribute
    public String getGroupDefaultWrite() {
        return groupDefaultWrite;
    }

    public ContractParameterPrefList setGroupDefaultWrite(String groupDefaultWrite) {
        this.groupDefaultWrite = groupDefaultWrite;
        return this;
    }

    @XmlAttribute
    public String getUserDefaultWrite() {
        return userDefaultWrite;
    }

    public ContractParameterPrefList setUserDefaultWrite(String userDefaultWrite) {
        this.userDefaultWrite = userDefaultWrite;
        return this;
    }
}
