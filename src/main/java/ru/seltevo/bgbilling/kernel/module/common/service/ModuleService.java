/*
 * Module instances (made from installed base modules) and their services.
 */
package ru.seltevo.bgbilling.kernel.module.common.service;

import java.util.List;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGInstalledModule;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGModule;
import ru.seltevo.bgbilling.kernel.module.common.bean.Service;

@WebService
public interface ModuleService
{
	@WebMethod
	List<BGModule> moduleList()
		throws BGException;

	/**
	 * The instances of the installed base module with this name.
	 */
	@WebMethod
	List<BGModule> moduleByNameList( @WebParam(name = "name") String name )
		throws BGException;

	/**
	 * Adds an instance of the installed base module with this name; returns its id.
	 */
	@WebMethod
	int moduleAdd( @WebParam(name = "name") String name, @WebParam(name = "title") String title )
		throws BGException;

	@WebMethod
	void moduleUpdate( @WebParam(name = "module") BGModule module )
		throws BGException;

	@WebMethod
	void moduleDelete( @WebParam(name = "id") int id )
		throws BGException;

	@WebMethod
	List<BGInstalledModule> installedModuleList()
		throws BGException;

	@WebMethod
	List<Service> serviceList( @WebParam(name = "moduleId") int moduleId )
		throws BGException;

	/**
	 * Adds the service (id below 1) or saves it; returns its id.
	 */
	@WebMethod
	int serviceUpdate( @WebParam(name = "service") Service service )
		throws BGException;

	@WebMethod
	void serviceDelete( @WebParam(name = "id") int id )
		throws BGException;
}
