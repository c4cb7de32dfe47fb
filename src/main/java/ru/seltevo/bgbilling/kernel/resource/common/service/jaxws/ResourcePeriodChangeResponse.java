package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Reply element of the resourcePeriodChange operation. The method returns void, so the class has
 * no fields and marshals to an empty resourcePeriodChangeResponse element in the service
 * namespace.
 */
@XmlRootElement(name = "resourcePeriodChangeResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resourcePeriodChangeResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
public class ResourcePeriodChangeResponse {

}
