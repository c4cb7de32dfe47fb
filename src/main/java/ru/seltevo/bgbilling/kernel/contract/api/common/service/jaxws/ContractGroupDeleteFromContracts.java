/*
 * Request wrapper bound to the contractGroupDeleteFromContracts element. It carries a single group
 * id, and with field access JAXB writes it straight into the private field; with one element,
 * @XmlType needs no propOrder.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contractGroupDeleteFromContracts", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "contractGroupDeleteFromContracts", namespace = "http://service.common.api.contract.kernel.bgbilling.seltevo.ru/")
public class ContractGroupDeleteFromContracts {

	/**
	 * The groupId element is unqualified because of namespace="". As a primitive, it is read as 0
	 * when absent.
	 */
	@XmlElement(name = "groupId", namespace = "")
	private int groupId;

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	} 
	
}
