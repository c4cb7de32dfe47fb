/*
 * Maps the root element tariffPlanExportXmlResponse to a bean holding one byte array in a child
 * element named return; field access lets JAXB bind the private field directly.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "tariffPlanExportXmlResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tariffPlanExportXmlResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class TariffPlanExportXmlResponse {

    /**
     * The empty namespace leaves return unqualified under the namespaced root; nillable writes a
     * null array as an xsi:nil element instead of dropping it, and JAXB carries the bytes as
     * base64 text.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private byte[] _return;

    /**
     *
     * @return
     *     returns byte[]
     */
    public byte[] getReturn() {
        return this._return;
    }

    /**
     *
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(byte[] _return) {
        this._return = _return;
    }

}
