/*
 * Declares a JAX-WS service interface of bulk operations on contracts. Every method except
 * contractGroupList takes the list cids first, then the module, resolved service, script, tariff,
 * template or group ids, dates and comment that the operation needs. The @WebParam names fix the
 * element names in the SOAP messages, so renaming a Java parameter is harmless but renaming a
 * @WebParam value breaks existing clients. Every method other than contractGroupList returns
 * nothing, so a caller learns of success only because no BGException is thrown.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.time.LocalDate;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractGroup;

@WebService
public interface ContractGroupOperationService
{
    @WebMethod
    void addModules( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "mids") List<Integer> mids) throws BGException;

    @WebMethod
    void deleteModules( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "mids") List<Integer> mids) throws BGException;

    /**
     * addResolvedService takes one mid and many sids, whereas the break and delete calls below
     * take sids without any mid.
     */
    @WebMethod
    void addResolvedService( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "mid") int mid, @WebParam( name = "sids") List<Integer> sids,
                             @WebParam( name = "date1") LocalDate date1, @WebParam( name = "date2") LocalDate date2, @WebParam( name = "comment") String comment) throws BGException;

    @WebMethod
    void breakResolvedService( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "sids") List<Integer> sids,
                               @WebParam( name = "date1") LocalDate date1, @WebParam( name = "date2") LocalDate date2) throws BGException;

    @WebMethod
    void deleteResolvedService( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "sids") List<Integer> sids) throws BGException;

    /**
     * addScript takes a single scriptId, unlike the list-based module and tariff calls, and
     * deleteScript takes that id with no dates at all.
     */
    @WebMethod
    void addScript( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "scriptId") int scriptId, @WebParam( name = "date1") LocalDate date1,
                    @WebParam( name = "date2") LocalDate date2, @WebParam( name = "comment") String comment, @WebParam( name = "addOnlyMissing") boolean addOnlyMissing) throws BGException;

    @WebMethod
    void deleteScript( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "scriptId") int scriptId) throws BGException;

    /**
     * openTariff and closeTariff accept the list tids, while changeTariff takes exactly one
     * tidClose and one tidOpen with separate dateClose and dateOpen; all three calls also take
     * position.
     */
    @WebMethod
    void openTariff( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "tids") List<Integer> tids, @WebParam( name = "date1") LocalDate date1, @WebParam( name = "date2") LocalDate date2,
                     @WebParam( name = "comment") String comment, @WebParam( name = "position") int position) throws BGException;

    @WebMethod
    void closeTariff( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "tids") List<Integer> tids, @WebParam( name = "dateClose") LocalDate dateClose, @WebParam( name = "position") int position) throws BGException;

    @WebMethod
    void changeTariff( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "tidClose") int tidClose, @WebParam( name = "tidOpen") int tidOpen,
                       @WebParam( name = "dateClose") LocalDate dateClose, @WebParam( name = "dateOpen") LocalDate dateOpen, @WebParam( name = "comment") String comment,
                       @WebParam( name = "position") int position) throws BGException;

    @WebMethod
    void addContractTemplateComment( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "templateId") int templateId) throws BGException;

    /**
     * unblockLimit, addToGroup and deleteFromGroup have the same signature, cids with groupIds, so
     * passing arguments meant for one of them to another is not caught by the compiler.
     */
    @WebMethod
    void unblockLimit( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "groupIds") List<Integer> groupIds) throws BGException;

    @WebMethod
    void addToGroup( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "groupIds") List<Integer> groupIds) throws BGException;

    @WebMethod
    void deleteFromGroup( @WebParam( name = "cids") List<Integer> cids, @WebParam( name = "groupIds") List<Integer> groupIds) throws BGException;

    /**
     * The only method here that returns data; the inUseOnly boolean is sent as the inUseOnly
     * element.
     */
    @WebMethod
    List<ContractGroup> contractGroupList( @WebParam( name = "inUseOnly") boolean inUseOnly) throws BGException;
}
