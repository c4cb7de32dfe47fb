/*
 * Declares a JAX-WS service for contract groups: updating one ContractGroup, listing groups as
 * IdTitle pairs, and removing the group given by groupId from contracts, with every call reporting
 * failure through BGException.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractGroup;
import ru.seltevo.common.model.IdTitle;

@WebService
public interface ContractGroupService
{
    void contractGroupUpdate( @WebParam( name = "contractGroup") ContractGroup group) throws BGException;

    @WebMethod
    List<IdTitle> contractGroupList() throws BGException;

    @WebMethod
    void contractGroupDeleteFromContracts( @WebParam( name = "groupId") int groupId) throws BGException;
}
