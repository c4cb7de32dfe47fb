/*
 * Declares the SOAP contract for time types. Clients can list them as id and title pairs, fetch
 * one in full by id, save one, or delete one by id. Every operation may fail with BGException.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.tariff.timetype.common.bean.TimeType;
import ru.seltevo.common.model.IdTitle;

@WebService
public interface TimeTypeService {
	@WebMethod
	List<IdTitle> getTimeTypeList() throws BGException;
	@WebMethod
	TimeType getTimeType(@WebParam(name = "id") int id) throws BGException;
	@WebMethod
	void updateTimeType(@WebParam(name = "timeType") TimeType timeType) throws BGException;
	@WebMethod
	void deleteTimeType(@WebParam(name = "id") int id) throws BGException;
}
