/*
 * Response element for zoneMapList, holding map ids and titles as repeated return child elements
 * with no namespace.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

import ru.seltevo.common.model.IdTitle;

@XmlRootElement(name = "zoneMapListResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zoneMapListResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
public class ZoneMapListResponse {

    @XmlElement(name = "return", namespace = "")
    private List<IdTitle> _return;

    /**
     * 
     * @return
     *     returns List<IdTitle>
     */
    public List<IdTitle> getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(List<IdTitle> _return) {
        this._return = _return;
    }
}
