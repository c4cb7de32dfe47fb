/*
 * Web service contract for placing one contract under another as a sub-contract with a given mode,
 * and for releasing a contract; failures come back as BGException.
 */
package ru.seltevo.bgbilling.kernel.contract.hierarchy.common.service;

import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import ru.seltevo.bgbilling.common.BGException;

@WebService
public interface ContractHierarchyService
{
	void addSub(@WebParam(name = "superId") int superId, @WebParam(name = "subId") int subId, @WebParam(name = "subMode") int subMode) throws BGException;

	void freeContract(@WebParam(name = "contractId") int contractId) throws BGException;
}
