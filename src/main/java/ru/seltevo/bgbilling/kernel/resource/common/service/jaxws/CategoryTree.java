package ru.seltevo.bgbilling.kernel.resource.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Request element of the categoryTree operation. The method takes no parameters, so the class has
 * no fields and the request is an empty categoryTree element.
 */
@XmlRootElement(name = "categoryTree", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "categoryTree", namespace = "http://service.common.resource.kernel.bgbilling.seltevo.ru/")
public class CategoryTree {

}
