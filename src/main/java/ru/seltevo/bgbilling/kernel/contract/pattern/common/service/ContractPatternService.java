/*
 * Declares the contract pattern service: the named numbers of the patterns and their deletion.
 */
package ru.seltevo.bgbilling.kernel.contract.pattern.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractPatternNamedNumber;

@WebService
public interface ContractPatternService
{
    @WebMethod
    List<ContractPatternNamedNumber> numedNumberPatternList()
        throws BGException;

    @WebMethod
    void deleteNamedNumber( @WebParam( name = "id" ) int id )
        throws BGException;
}
