/*
 * Empty response wrapper for addContractTemplateComment. It marshals to a root element with no
 * children, so the reply only signals that the call ended without a fault.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addContractTemplateCommentResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "addContractTemplateCommentResponse", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class AddContractTemplateCommentResponse {

}
