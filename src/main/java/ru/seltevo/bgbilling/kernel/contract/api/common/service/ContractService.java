/*
 * Declares the contract service: a page of a contract's face change log and of its mode change log.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractModeFaceLogItem;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.SearchResult;

@WebService
@XmlSeeAlso( ContractModeFaceLogItem.class )
public interface ContractService
{
    /**
     * The changes of the contract's face, newest first; a user id above 0 takes only that user's.
     */
    @WebMethod
    SearchResult<ContractModeFaceLogItem> contractFaceLogList( @WebParam( name = "contractId" ) int contractId,
        @WebParam( name = "userId" ) int userId, @WebParam( name = "page" ) Page page )
        throws BGException;

    /**
     * The changes of the contract's mode, as contractFaceLogList.
     */
    @WebMethod
    SearchResult<ContractModeFaceLogItem> contractModeLogList( @WebParam( name = "contractId" ) int contractId,
        @WebParam( name = "userId" ) int userId, @WebParam( name = "page" ) Page page )
        throws BGException;
}
