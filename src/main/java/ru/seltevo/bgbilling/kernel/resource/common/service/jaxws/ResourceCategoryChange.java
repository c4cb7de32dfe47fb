/*
 * Request element of the resourceCategoryChange operation of NumberResourceService. It carries the
 * ids string of the numbers to move and the target category id as two child elements.
 */
package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child order to ids then categoryId, matching the method's parameter order.
 * Renaming a field means updating that list too, because JAXB rejects a propOrder naming an absent
 * property.
 */
@XmlRootElement(name = "resourceCategoryChange", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resourceCategoryChange", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/", propOrder = {
    "ids",
    "categoryId"
})
public class ResourceCategoryChange {

    @XmlElement(name = "ids", namespace = "")
    private String ids;
    // Stays 0 if the request omits the categoryId element.
    @XmlElement(name = "categoryId", namespace = "")
    private int categoryId;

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
     * @return returns current value of field categoryId
     */
    public int getCategoryId() {
        return this.categoryId;
    }

    /**
     * @param categoryId categoryId is set with specified value
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

}
