/*
 * JAXB request wrapper for updateTimeType. It carries the whole TimeType bean sent by the client,
 * whose id, title and data are all passed on unchanged.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype.common.service.jaxws;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import ru.seltevo.bgbilling.kernel.tariff.timetype.common.bean.TimeType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTimeType", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
@XmlRootElement(name = "updateTimeType", namespace="http://service.common.timetype.tariff.kernel.bgbilling.seltevo.ru/")
public class UpdateTimeType {
	/**
	 * The element name matches the WebParam name timeType in the interface. If the element is
	 * omitted, the field stays null.
	 */
	@XmlElement(name = "timeType", namespace = "")
	private TimeType timeType;

	public TimeType getTimeType() {
		return timeType;
	}	
	public void setTimeType(TimeType timeType) {
		this.timeType = timeType;
	}	
}
