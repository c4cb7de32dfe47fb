/*
 * Request for errorLogList, bundling a moduleId, a dateFrom/dateTo range, a sourceId and a Page
 * into one errorLogList element. The reply is ErrorLogListResponse holding a SearchResult. JAXB
 * binds the five fields directly. The setters store the references they are given, so a Date or
 * Page passed in stays shared with the caller.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.Date;

import ru.seltevo.common.model.Page;

/**
 * propOrder fixes the wire order as moduleId, dateFrom, dateTo, sourceId, page. Each name must
 * match a field, and reordering this list changes the XML exchanged with peers.
 */
@XmlRootElement(
    name = "errorLogList",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "errorLogList", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/", propOrder = {
    "moduleId",
    "dateFrom",
    "dateTo",
    "sourceId",
    "page"
})
public class ErrorLogList {

    // moduleId and sourceId are primitives, so both are always written even when never set. A
    // missing element reads back as 0.
    @XmlElement(name = "moduleId", namespace = "")
    private int moduleId;
    // dateFrom, dateTo and page are references: leaving one null omits its element, and a missing
    // element unmarshals to null.
    @XmlElement(name = "dateFrom", namespace = "")
    private Date dateFrom;
    @XmlElement(name = "dateTo", namespace = "")
    private Date dateTo;
    @XmlElement(name = "sourceId", namespace = "")
    private int sourceId;
    // Page is marshalled as a nested page element whose content comes from that type's own
    // binding.
    @XmlElement(name = "page", namespace = "")
    private Page page;

    /**
     * 
     * @return
     *     returns int
     */
    public int getModuleId() {
        return this.moduleId;
    }

    /**
     * 
     * @param moduleId
     *     the value for the moduleId property
     */
    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * 
     * @return
     *     returns Date
     */
    public Date getDateFrom() {
        return this.dateFrom;
    }

    /**
     * 
     * @param dateFrom
     *     the value for the dateFrom property
     */
    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    /**
     * 
     * @return
     *     returns Date
     */
    public Date getDateTo() {
        return this.dateTo;
    }

    /**
     * 
     * @param dateTo
     *     the value for the dateTo property
     */
    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getSourceId() {
        return this.sourceId;
    }

    /**
     * 
     * @param sourceId
     *     the value for the sourceId property
     */
    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * 
     * @return
     *     returns Page
     */
    public Page getPage() {
        return this.page;
    }

    /**
     * 
     * @param page
     *     the value for the page property
     */
    public void setPage(Page page) {
        this.page = page;
    }

}
