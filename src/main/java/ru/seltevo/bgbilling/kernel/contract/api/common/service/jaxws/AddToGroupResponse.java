/*
 * Empty response wrapper for addToGroup. Its childless root element only tells the caller that the
 * operation completed without a fault.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addToGroupResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "addToGroupResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class AddToGroupResponse {

}
