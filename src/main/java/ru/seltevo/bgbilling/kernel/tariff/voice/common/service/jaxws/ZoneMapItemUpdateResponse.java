/*
 * Wraps the result of zoneMapItemUpdate as an IdTitle bound to an unqualified child element named
 * return, with JAXB reading the field directly.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.common.model.IdTitle;

@XmlRootElement(name = "zoneMapItemUpdateResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zoneMapItemUpdateResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
public class ZoneMapItemUpdateResponse {

    @XmlElement(name = "return", namespace = "")
    private IdTitle _return;

    /**
     * 
     * @return
     *     returns IdTitle
     */
    public IdTitle getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(IdTitle _return) {
        this._return = _return;
    }
}
