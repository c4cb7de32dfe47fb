/*
 * Empty response wrapper marshalled as the addResolvedServiceResponse element. Having no fields,
 * it carries nothing but the fact that the operation returned normally.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addResolvedServiceResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "addResolvedServiceResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class AddResolvedServiceResponse {

}
