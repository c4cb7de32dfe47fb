/*
 * Represents the empty closedDateSetResponse element. The operation's reply has no return value,
 * only this element with no children.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "closedDateSetResponse",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "closedDateSetResponse", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class ClosedDateSetResponse {

}
