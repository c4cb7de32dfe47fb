/*
 * Declares the reserve service: the reserve types and the deletion of one.
 */
package ru.seltevo.bgbilling.kernel.contract.balance.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.ReserveType;

@WebService
public interface ReserveService
{
    /**
     * The reserve types; with onlyUsed, those used in work alone.
     */
    @WebMethod
    List<ReserveType> reserveTypeList( @WebParam( name = "onlyUsed" ) boolean onlyUsed )
        throws BGException;

    @WebMethod
    void reserveTypeDelete( @WebParam( name = "id" ) int id )
        throws BGException;
}
