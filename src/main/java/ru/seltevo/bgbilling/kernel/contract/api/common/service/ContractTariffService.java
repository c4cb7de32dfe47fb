/*
 * Declares the SOAP contract for the tariffs attached to a contract. It covers listing, reading,
 * updating and deleting contract tariffs and personal tariffs, customer-side tariff changes and
 * cancellations, tariff groups, tariff variables and counters, and tariff master data with its
 * filters. Each method is a separate remote operation, and the interface keeps no state between
 * calls. Arguments travel under the names given in @WebParam. Every operation can end in
 * BGException, which JAX-WS turns into a SOAP fault for the client.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.util.Date;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractTariff;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractTariffChangeData;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractTariffCounter;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractTariffEntry;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractTariffGroup;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractTariffMasterData;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractTariffMasterDataParam;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractTariffVar;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.PersonalTariff;
import ru.seltevo.bgbilling.kernel.tariff.common.bean.TariffGroup;
import ru.seltevo.common.model.IdTitle;
import ru.seltevo.common.model.MapHolder;

@WebService
@XmlSeeAlso({ IdTitle.class, ContractTariffVar.class, KeyValue.class })
public interface ContractTariffService {

    List<ContractTariff> contractTariffList(
    		@WebParam(name = "contractId") int contractId, 
    		@WebParam(name = "hiddenClosed") boolean hiddenClosed,
    		@WebParam(name = "entityModuleId") int entityModuleId,
    		@WebParam(name = "entityId") int entityId
    	) throws BGException;

    // The whole ContractTariff bean travels as a single element named contractTariff, and the int
    // result is the operation's only return value.
    int contractTariffUpdate(@WebParam(name = "contractTariff") ContractTariff contractTariff) throws BGException;

    // The Java parameter is contractTariffId, but the SOAP element is named id, as in
    // contractTariffGet. Renaming the Java parameter changes nothing on the wire; changing the
    // @WebParam name does.
    void contractTariffDelete(@WebParam(name = "id") int contractTariffId) throws BGException;

    // The module id is sent as entityMid here but as entityModuleId in contractTariffList, so a
    // client building both requests must use each operation's own spelling.
    List<ContractTariffEntry> contractTariffEntryList(
    			@WebParam(name = "contractId") int contractId, 
    			@WebParam(name = "date") Date date, 
    			@WebParam(name = "entityMid") int entityMid,
    			@WebParam(name = "entityId") int entityId
    		  ) throws BGException;

    ContractTariff contractTariffGet(@WebParam(name = "id") int contractTariffId) throws BGException;

    List<PersonalTariff> personalTariffList(@WebParam(name = "contractId") int contractId) throws BGException;

    PersonalTariff personalTariffGet(@WebParam(name = "id") int id) throws BGException;

    int personalTariffUpdate(
    		@WebParam(name = "contractId") int contractId, 
    		@WebParam(name = "personalTariff") PersonalTariff pt
    	) throws BGException;

    // personalTariffGet takes the id alone under the name id, while this operation names it
    // personalTariffId and also requires contractId beside it.
    int personalTariffDelete(
    		@WebParam(name = "contractId") int contractId, 
    		@WebParam(name = "personalTariffId") int personalTariffId
    	) throws BGException;
    
    List<Date> contractTariffChangeAvailableDateList(
    		@WebParam(name = "contractId") int contractId, 
    		@WebParam(name = "tariffGroupId") int tariffGroupId,
    		@WebParam(name = "fromTariffPlanId") int fromTariffPlanId,
    		@WebParam(name = "toTariffPlanId") int toTariffPlanId
    	) throws BGException;
    
    // Unlike the other write operations, which return int or nothing, the customer change and
    // cancel calls both return a String.
    String contractTariffChangeByCustomer( 
    		@WebParam(name = "contractId") int contractId,
    		@WebParam(name = "contractTariffChangeData") ContractTariffChangeData contractTariffChangeData 
    	) throws BGException;
        
    String contractTariffCancelByCustomer(
    		@WebParam(name = "contractId") int contractId,
    		@WebParam(name = "contractTariffId") int contractTariffId
    	) throws BGException;
    
    // The result comes back as a MapHolder keyed by Integer with a List<Integer> for each key, the
    // only map-shaped result in this interface.
    MapHolder<Integer, List<Integer>> contractTariffChangeAvailableMap(@WebParam(name = "contractId") int contractId) throws BGException;

    // Two boolean switches, showUsed and useFilter, travel beside the plan, module and group ids.
    // The answer carries only ids and titles, as IdTitle, one of the types registered through
    // @XmlSeeAlso.
    List<IdTitle> contractTariffListByParam(
    		@WebParam(name = "contractId") int contractId,
    		@WebParam(name = "tariffPlanId") int tariffPlanId,
    		@WebParam(name = "moduleId") int moduleId,
    		@WebParam(name = "showUsed") boolean showUsed,
    		@WebParam(name = "useFilter") boolean useFilter,
    		@WebParam(name = "tariffGroupId") int tariffGroupId
    	) throws BGException;
    
    // These parameters have no @WebParam, so on the wire they take the JAX-WS default names arg0
    // to arg3 in declaration order. Reordering them changes the message a client must send.
    void groupOperationSetTariffGroup(String cidsList, String tidsList, int entityParameterId, int entityParameterType) throws BGException;
    
    ContractTariffGroup contractTariffGroupGet(@WebParam(name = "contractId") int contractId) throws BGException;

    // The read side returns a full ContractTariffGroup bean, but the write side takes only the
    // group id, so a client reads a bean and writes by id.
    void contractTariffGroupSet(
    		@WebParam(name = "contractId") int contractId, 
    		@WebParam(name = "tariffGroupId") int tariffGroupId) throws BGException;
    
    List<IdTitle> contractTariffModuleList(@WebParam(name = "contractId") int contractId) throws BGException;
    
    // contractTariffModuleList answers with IdTitle pairs, whereas this call returns full
    // TariffGroup beans from the tariff package.
    List<TariffGroup> contractTariffGroupList(@WebParam(name = "contractId") int contractId) throws BGException;

    /** 
     * Строка назначения (параметр) Тарифа на Договоре с Версией
     * @param contractTariffId - Внутренний идентификатор Тарифа на Договоре
     * @return List ContractTariffVar - List строк назначения (параметра) Тарифа на Договоре с Версией
     * @throws BGException
     */
    @WebMethod
    List<ContractTariffVar> contractTariffVars(
    		@WebParam(name = "contractTariffId") int contractTariffId
    	) throws BGException;

    /**
     * Change ContractTariffVar
     */
    @WebMethod
    void contractTariffVarUpdate(
    		@WebParam(name = "contractTariffVar") ContractTariffVar var
    	) throws BGException;

    /**
     * Delete ContractTariffVar
     */
    @WebMethod
    void contractTariffVarDelete(
    		@WebParam(name = "contractTariffVar") ContractTariffVar var
   		) throws BGException;

    /**
     *  Счетчик Тарифа на Договоре 
     *  @param contractTariffId - Внутренний идентификатор Тарифа на Договоре
     */
    @WebMethod
    List<ContractTariffCounter> contractTariffCounters(
    		@WebParam(name = "contractTariffId") int contractTariffId
    	) throws BGException;
    
    /**
     * Доступные фильтры для переданного краткого описания тарифного плана 
     * @param contractTariffMasterDataParam
     * @return List KeyValue - List доступных фильтров в виде KeyValue
     * @throws BGException
     */
    @WebMethod
    List<KeyValue> contractTariffMasterFilters(
    		@WebParam(name = "param") ContractTariffMasterDataParam contractTariffMasterDataParam
    	) throws BGException;
    
    /**
     * Краткое описание тарифного плана по переданным параметрам фильтрации
     * @param param - Параметры фильтрации 
     * @see ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractTariffMasterDataParam
     * @return Краткое описание тарифного плана для переданными параметрам фильтроции 
     * @see ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractTariffMasterData
     * @throws BGException
     */
    @WebMethod
    ContractTariffMasterData contractTariffMasterDataGet(
    		@WebParam(name = "param") ContractTariffMasterDataParam param
    	) throws BGException;
}
