/*
 * Empty response wrapper for addModules. Its root element has no children, so a reply of this type
 * only confirms that no fault was raised.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addModulesResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "addModulesResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class AddModulesResponse {

}
