/*
 * Declares the contract scripts service: the scripts set on a contract.
 */
package ru.seltevo.bgbilling.kernel.contract.script.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.contract.script.common.bean.ContractScript;

@WebService
public interface ContractScriptService
{
    /**
     * The contract's scripts by the start of their period.
     */
    @WebMethod
    List<ContractScript> contractScriptList( @WebParam( name = "contractId" ) int contractId )
        throws BGException;
}
