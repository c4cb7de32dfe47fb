/*
 * Empty menuAndToolBarGet request element: the operation takes no arguments, and its String result
 * comes back in MenuAndToolBarGetResponse.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "menuAndToolBarGet",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "menuAndToolBarGet", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class MenuAndToolBarGet {

}
