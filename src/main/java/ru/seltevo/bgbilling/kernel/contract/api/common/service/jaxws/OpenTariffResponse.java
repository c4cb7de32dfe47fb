/*
 * Empty JAXB binding for the openTariffResponse root element; it declares no fields, so the
 * marshalled reply is an element with no children and nothing to read.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "openTariffResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "openTariffResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class OpenTariffResponse {
}
