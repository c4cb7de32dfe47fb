/*
 * Declares the kernel directory service: behaviour-script names and servicing persons (list, add or
 * rename, delete) and the contract comment patterns.
 */
package ru.seltevo.bgbilling.kernel.directory.api.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.directory.api.common.bean.ContractCommentPattern;
import ru.seltevo.common.model.IdTitle;

@WebService
public interface DirectoryService
{
    @WebMethod
    List<IdTitle> scriptNameList()
        throws BGException;

    /**
     * Adds the name when id is 0, else renames the one with this id.
     */
    @WebMethod
    void scriptNameUpdate( @WebParam( name = "id" ) int id, @WebParam( name = "title" ) String title )
        throws BGException;

    @WebMethod
    void scriptNameDelete( @WebParam( name = "id" ) int id )
        throws BGException;

    @WebMethod
    List<IdTitle> servicingPersonList()
        throws BGException;

    /**
     * Adds the person when id is 0, else renames the one with this id.
     */
    @WebMethod
    void servicingPersonUpdate( @WebParam( name = "id" ) int id, @WebParam( name = "title" ) String title )
        throws BGException;

    @WebMethod
    void servicingPersonDelete( @WebParam( name = "id" ) int id )
        throws BGException;

    @WebMethod
    List<ContractCommentPattern> contractCommentPatternList()
        throws BGException;
}
