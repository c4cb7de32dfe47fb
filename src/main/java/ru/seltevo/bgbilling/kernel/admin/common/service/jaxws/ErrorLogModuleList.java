/*
 * Empty errorLogModuleList request element: the operation takes no arguments, and its IdTitle list
 * is returned in ErrorLogModuleListResponse.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "errorLogModuleList",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "errorLogModuleList", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class ErrorLogModuleList {

}
