/*
 * Loading of data into the billing by the loader utilities of this program.
 */
package ru.seltevo.bgbilling.kernel.contract.loader.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import ru.seltevo.bgbilling.common.BGException;

@WebService
public interface LoaderService
{
	/**
	 * Runs the server loader utility of this class name on the text, with the settings of the
	 * JSON config; returns the utility's report.
	 */
	@WebMethod
	String doUtil( @WebParam(name = "className") String className, @WebParam(name = "data") String data,
		@WebParam(name = "config") String config )
		throws BGException;
}
