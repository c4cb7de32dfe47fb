package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Reply element of the categoryUpdate operation. The method returns void, so the class holds no
 * fields and marshals to an empty categoryUpdateResponse element in the service namespace.
 */
@XmlRootElement(name = "categoryUpdateResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "categoryUpdateResponse", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
public class CategoryUpdateResponse {

}
