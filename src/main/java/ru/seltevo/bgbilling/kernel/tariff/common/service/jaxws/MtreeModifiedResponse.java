/*
 * Empty JAXB response wrapper for the void mtreeModified operation, so only the namespaced root
 * element is exchanged.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "mtreeModifiedResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mtreeModifiedResponse", namespace = "http://service.common.tariff.kernel.bgbilling.seltevo.ru/")
public class MtreeModifiedResponse {

}
