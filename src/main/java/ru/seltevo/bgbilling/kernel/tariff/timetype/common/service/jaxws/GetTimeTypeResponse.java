/*
 * JAXB response wrapper for getTimeType. It holds the full TimeType bean, with id, title and data,
 * under an unqualified element named return.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.tariff.timetype.common.bean.TimeType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTimeTypeResponse", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "getTimeTypeResponse", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
public class GetTimeTypeResponse {
	/**
	 * The field is named _return because return cannot be a Java identifier. The bean's own fields
	 * are then marshalled according to its properties.
	 */
	@XmlElement(name = "return", namespace = "")
	private TimeType _return;

	public TimeType getReturn() {
		return _return;
	}	
	public void setReturn(TimeType __return) {
		this._return = __return;
	}	
}
