/*
 * Carries the List<IdTitle> result of zoneList as the zoneListResponse element, the reply paired
 * with the empty ZoneList request.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

import ru.seltevo.common.model.IdTitle;

@XmlRootElement(name = "zoneListResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zoneListResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
public class ZoneListResponse {

    @XmlElement(name = "return", namespace = "")
    private List<IdTitle> _return;

    public List<IdTitle> getReturn() {
        return this._return;
    }

    public void setReturn(List<IdTitle> _return) {
        this._return = _return;
    }

}
