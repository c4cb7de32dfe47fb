/*
 * JAXB request wrapper for the getTimeType operation, holding the single id argument that is bound
 * by field access.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTimeType", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "getTimeType", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
public class GetTimeType {
	/**
	 * The id element is unqualified. A missing element unmarshals as 0, which the server rejects
	 * as non-positive.
	 */
	@XmlElement(name = "id", namespace = "")
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}	
}
