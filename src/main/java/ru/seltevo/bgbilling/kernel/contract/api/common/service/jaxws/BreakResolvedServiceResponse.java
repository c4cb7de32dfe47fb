/*
 * Empty response wrapper bound to the breakResolvedServiceResponse element. With no fields, it
 * only marks a normal return from the operation.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "breakResolvedServiceResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "breakResolvedServiceResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class BreakResolvedServiceResponse {

}
