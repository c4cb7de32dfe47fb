/*
 * JAXB response wrapper for getTimeTypeList. It carries the list of IdTitle pairs back to the
 * client inside an unqualified element named return.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

import ru.seltevo.common.model.IdTitle;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTimeTypeListResponse", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "getTimeTypeListResponse", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
public class GetTimeTypeListResponse {
	/**
	 * return is a Java keyword, so the field is named _return while the XML element keeps the name
	 * return. A null list writes no elements.
	 */
	@XmlElement(name = "return", namespace = "")
	private List<IdTitle> _return;

	public List<IdTitle> getReturn() {
		return _return;
	}	
	public void setReturn(List<IdTitle> __return) {
		this._return = __return;
	}	
}
