/*
 * Declares the JAX-WS service for contract parameters: their groups, list and multi-list items,
 * group attributes, preferences, per-contract custom values and address values. The beans of the
 * parameter package pass through it: ContractParameterPrefList and ContractParameterPrefData from
 * the preference calls, ContractParameterCustomValue from the custom value calls, and
 * ContractParameterAddressValue and ContractParameterAddressPref from the address calls.
 * @XmlSeeAlso adds EntityAttr, CustomerPropertyParam, CustomerContract and IdTitle to the JAXB
 * context, so they can be bound even where no method signature names them.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service;

import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.util.List;
import java.util.Set;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter.ContractParameterAddressPref;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter.ContractParameterAddressValue;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter.ContractParameterCustomValue;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter.ContractParameterGroup;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter.ContractParameterGroupAttr;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter.ContractParameterListItem;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter.ContractParameterMultiListItem;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter.ContractParameterPrefData;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.parameter.ContractParameterPrefList;
import ru.seltevo.bgbilling.kernel.customer.common.bean.CustomerContract;
import ru.seltevo.bgbilling.kernel.customer.common.bean.CustomerPropertyParam;
import ru.seltevo.common.model.IdTitle;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.SearchResult;
import ru.seltevo.oss.kernel.entity.common.bean.EntityAttr;

@WebService
@XmlSeeAlso( { EntityAttr.class, CustomerPropertyParam.class, CustomerContract.class, IdTitle.class})
public interface ContractParameterService
{
    ContractParameterGroup contractParameterGroupGet( @WebParam( name = "id") int contractParameterGroupId) throws BGException;

    List<ContractParameterGroup> contractParameterGroupList() throws BGException;

    // Returns the groups as one String instead of beans, so the layout of that String is not
    // described by the JAXB schema.
    String contractParameterGroupJson() throws BGException;

    int contractParameterGroupUpdate( @WebParam( name = "group") ContractParameterGroup contractParameterGroup) throws BGException;

    void contractParameterGroupDelete( @WebParam( name = "id") int contractParameterGroupId) throws BGException;

    // The parameter type id goes over the wire as parameterTypeId, so clients must
    // send parameterTypeId; the same holds for every list and multi-list item method below.
    List<ContractParameterListItem> contractParameterListItemList( @WebParam( name = "parameterTypeId") int parameterTypeId) throws BGException;

    List<IdTitle> contractParameterListItems( @WebParam( name = "parameterTypeId") int parameterTypeId) throws BGException;

    List<ContractParameterMultiListItem> contractParameterMultiListItemList( @WebParam( name = "parameterTypeId") int parameterTypeId) throws BGException;

    List<IdTitle> contractParameterMultiListItems( @WebParam( name = "parameterTypeId") int parameterTypeId) throws BGException;

    // Each list item method has a multi-list twin with the same parameter layout, differing only
    // in the item type it handles.
    int contractParameterListItemUpdate( @WebParam( name = "parameterTypeId") int parameterTypeId, @WebParam( name = "item") ContractParameterListItem item) throws BGException;

    int contractParameterMultiListItemUpdate( @WebParam( name = "parameterTypeId") int parameterTypeId, @WebParam( name = "item") ContractParameterMultiListItem item) throws BGException;

    void contractParameterListItemDelete( @WebParam( name = "parameterTypeId") int parameterTypeId, @WebParam( name = "id") int id) throws BGException;

    void contractParameterMultiListItemDelete( @WebParam( name = "parameterTypeId") int parameterTypeId, @WebParam( name = "id") int id) throws BGException;

    ContractParameterGroupAttr contractParameterGroupAttrGet( @WebParam( name = "id") int id) throws BGException;

    List<ContractParameterGroupAttr> contractParameterGroupAttrList() throws BGException;

    int contractParameterGroupAttrUpdate( @WebParam( name = "parameter") ContractParameterGroupAttr p) throws BGException;

    void contractParameterGroupAttrDelete( @WebParam( name = "id") int id) throws BGException;

    // parameterIds is a Set, so duplicate ids collapse before the call is sent, and the group id
    // travels as contractParameterGroupId.
    void contractParameterGroupUpdateLink( @WebParam( name = "contractParameterGroupId") int contractParameterGroupId,
            @WebParam( name = "parameterIds") Set<Integer> parameterIds) throws BGException;

    // attrList has no @WebParam, so its message element gets a default generated name instead of a
    // chosen one.
    public void contractParameterGroupAttrOrderSet( List<ContractParameterGroupAttr> attrList) throws BGException;

    String paramPhoneFormats() throws BGException;

    // typeId is sent as the element type; the returned ContractParameterPrefList holds the
    // ContractParameterPrefData rows together with the four default settings.
    ContractParameterPrefList contractParameterPrefList( @WebParam( name = "type") int typeId) throws BGException;

    ContractParameterPrefData contractParameterPrefGet( @WebParam( name = "id") int id) throws BGException;

    List<IdTitle> contractParameterListTypeList() throws BGException;

    List<IdTitle> contractParameterMultiListTypeList() throws BGException;

    // The custom value methods rename their arguments on the wire: parameterId is sent as pid, and
    // in the update calls contractId is sent as id, comment as title and newValue as customValue.
    List<ContractParameterCustomValue> contractParameterListCustomValueList( @WebParam( name = "pid") int parameterId) throws BGException;

    List<ContractParameterCustomValue> contractParameterMultiListCustomValueList( @WebParam( name = "pid") int parameterId) throws BGException;

    // The delete calls identify the value by pid and the customValue string itself, with no
    // contract id.
    void contractParameterListCustomValueDelete( @WebParam( name = "pid") int parameterId, @WebParam( name = "customValue") String customValue) throws BGException;

    void contractParameterMultiListCustomValueDelete( @WebParam( name = "pid") int parameterId, @WebParam( name = "customValue") String customValue)
            throws BGException;

    void contractParameterListCustomValueUpdate( @WebParam( name = "pid") int parameterId, @WebParam( name = "id") int contractId,
            @WebParam( name = "title") String comment, @WebParam( name = "customValue") String newValue) throws BGException;

    void contractParameterMultiListCustomValueUpdate( @WebParam( name = "pid") int parameterId, @WebParam( name = "id") int contractId,
            @WebParam( name = "title") String comment, @WebParam( name = "customValue") String newValue) throws BGException;

    // Returns ContractParameterAddressValue rows for parameter pid inside a SearchResult, paged by
    // the Page argument; whoseParam is a plain String, so the compiler does not check which values
    // are passed.
    SearchResult<ContractParameterAddressValue> contractParameterAddressValueList( @WebParam( name = "pid") final int pid,
            @WebParam( name = "whoseParam") final String whoseParam, @WebParam( name = "page") Page page) throws BGException;

    // Takes no arguments and returns both address lists, contract and object, in one
    // ContractParameterAddressPref.
    ContractParameterAddressPref contractParameterAddressPrefList() throws BGException;
}
