/*
 * Declares the contract notes service: the notes of a contract.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractNote;

@WebService
public interface ContractNoteService
{
    /**
     * The contract's notes, newest first; onlyVisible takes only those the customer sees.
     */
    @WebMethod
    List<ContractNote> contractNoteList( @WebParam( name = "contractId" ) int contractId,
        @WebParam( name = "onlyVisible" ) boolean onlyVisible )
        throws BGException;
}
