/*
 * Empty commandGet request element in the service namespace. The operation takes no arguments, and
 * its String answer arrives in CommandGetResponse.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "commandGet",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "commandGet", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class CommandGet {

}
