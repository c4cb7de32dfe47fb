/*
 * JAXB response wrapper for deleteTimeType. It has no fields because the operation returns void,
 * so the reply element carries only its name and namespace.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTimeTypeResponse", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "deleteTimeTypeResponse", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
public class DeleteTimeTypeResponse {
}
