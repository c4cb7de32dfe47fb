/*
 * Request element of the resourcePeriodChange operation. It carries the ids string of the numbers
 * and their new placement Period as two child elements.
 */
package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.common.model.Period;

/**
 * propOrder fixes the children as ids then period, matching the method's parameters. A renamed
 * field must be renamed here as well, or JAXB rejects the mapping.
 */
@XmlRootElement(name = "resourcePeriodChange", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resourcePeriodChange", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/", propOrder = {
    "ids",
    "period"
})
public class ResourcePeriodChange {

    @XmlElement(name = "ids", namespace = "")
    private String ids;
    // The Period is written as a nested element through its own JAXB mapping, and it stays null if
    // the request has no period element.
    @XmlElement(name = "period", namespace = "")
    private Period period;

    /**
     * @return returns current value of field ids
     */
    public String getIds() {
        return this.ids;
    }

    /**
     * @param ids ids is set with specified value
     */
    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * @return returns current value of field period
     */
    public Period getPeriod() {
        return this.period;
    }

    /**
     * @param period period is set with specified value
     */
    public void setPeriod(Period period) {
        this.period = period;
    }

}
