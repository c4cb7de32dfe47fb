/*
 * JAXB request wrapper for the addSub operation that carries its three int arguments. Field access
 * binds the private fields directly, and propOrder fixes the element order as superId, subId,
 * subMode.
 */
package ru.seltevo.bgbilling.kernel.contract.hierarchy.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "addSub", namespace = "http://service.common.hierarchy.contract.kernel.bgbilling.seltevo.ru/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addSub", namespace = "http://service.common.hierarchy.contract.kernel.bgbilling.seltevo.ru/", propOrder = {
	"superId",
	"subId",
	"subMode"
})
public class AddSub
{
	// The root element uses the service namespace, but these child elements are unqualified, and
	// their names match the WebParam names on the interface; changing either side changes the wire
	// format.
	@XmlElement(name = "superId", namespace = "")
	private int superId;
	@XmlElement(name = "subId", namespace = "")
	private int subId;
	@XmlElement(name = "subMode", namespace = "")
	private int subMode;

	public int getSuperId()
	{
		return superId;
	}

	public void setSuperId(int superId)
	{
		this.superId = superId;
	}

	public int getSubId()
	{
		return subId;
	}

	public void setSubId(int subId)
	{
		this.subId = subId;
	}

	public int getSubMode()
	{
		return subMode;
	}

	public void setSubMode(int subMode)
	{
		this.subMode = subMode;
	}
}
