/*
 * JAXB request wrapper for the deleteTimeType operation. Its only field is the id argument, which
 * is bound by field access to an element named after the interface's WebParam.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTimeType", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "deleteTimeType", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
public class DeleteTimeType {
	/**
	 * The empty namespace keeps the element unqualified. If the element is absent, the int keeps
	 * its default of 0.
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
