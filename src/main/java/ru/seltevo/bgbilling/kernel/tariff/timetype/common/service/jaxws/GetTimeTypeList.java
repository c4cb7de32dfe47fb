/*
 * JAXB request wrapper for getTimeTypeList. It is empty because the operation takes no arguments,
 * yet the root element is still required to name the call.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTimeTypeList", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "getTimeTypeList", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
public class GetTimeTypeList {
}
