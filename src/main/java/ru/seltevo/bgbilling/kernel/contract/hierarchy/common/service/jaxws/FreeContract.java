/*
 * JAXB request wrapper for the freeContract operation, holding its single contractId argument.
 */
package ru.seltevo.bgbilling.kernel.contract.hierarchy.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "freeContract", namespace = "http://service.common.hierarchy.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "freeContract", namespace = "http://service.common.hierarchy.contract.kernel.bgbilling.seltevo.ru/")
public class FreeContract
{
	/**
	 * This unqualified element name must equal the WebParam name contractId declared on the
	 * service interface.
	 */
	@XmlElement(name = "contractId", namespace = "")
	private int contractId;

	public int getContractId()
	{
		return contractId;
	}

	public void setContractId(int contractId)
	{
		this.contractId = contractId;
	}
}
