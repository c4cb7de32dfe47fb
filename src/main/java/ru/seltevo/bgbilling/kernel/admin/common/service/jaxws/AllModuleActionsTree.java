/*
 * Marshals the empty allModuleActionsTree element in the service namespace. The request takes no
 * arguments, so it has no children, and its answer comes back in AllModuleActionsTreeResponse.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "allModuleActionsTree",
    namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "allModuleActionsTree", namespace = "http://service.common.admin.kernel.bgbilling.seltevo.ru/")
public class AllModuleActionsTree {

}
