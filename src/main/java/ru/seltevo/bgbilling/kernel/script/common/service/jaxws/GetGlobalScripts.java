/*
 * Maps the getGlobalScripts request element, which has no fields because that operation takes no
 * arguments.
 */
package ru.seltevo.bgbilling.kernel.script.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getGlobalScripts", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGlobalScripts", namespace = "http://service.common.script.kernel.bgbilling.seltevo.ru/")
public class GetGlobalScripts {

}
