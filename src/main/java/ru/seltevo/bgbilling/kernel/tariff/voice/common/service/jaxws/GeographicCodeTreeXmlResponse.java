/*
 * Carries the XML string that geographicCodeTreeXml returns, as the return child of the
 * geographicCodeTreeXmlResponse element in the service namespace.
 */
package ru.seltevo.bgbilling.kernel.tariff.voice.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "geographicCodeTreeXmlResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geographicCodeTreeXmlResponse", namespace = "http://service.common.voice.tariff.kernel.bgbilling.seltevo.ru/")
public class GeographicCodeTreeXmlResponse {

    /**
     * The field is named _return because return is a Java keyword. The XML name comes from the
     * annotation, so the field can be renamed without changing the message. An absent element
     * leaves the field null.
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
