/*
 * JAXB response wrapper for updateTimeType. It has no fields because the operation returns void;
 * only the element name and namespace identify the reply.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTimeTypeResponse", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "updateTimeTypeResponse", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
public class UpdateTimeTypeResponse {
}
