/*
 * Carries the String result of geographicCodeExport as the geographicCodeExportResponse element,
 * the reply paired with the GeographicCodeExport request.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "geographicCodeExportResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geographicCodeExportResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
public class GeographicCodeExportResponse {

    /**
     * The XML element is named return, which is a Java keyword, hence the field name _return. The
     * XML name comes from the annotation, so the field can be renamed without changing the
     * message. An absent element leaves it null.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    /**
     * 
     * @return
     *     returns String
     */
    public String getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(String _return) {
        this._return = _return;
    }

}
