/*
 * Declares the SOAP operations of the tariff web service, covering tariff plans, groups, variables
 * and their values, labels, trees and tree nodes, plus XML exports. JAX-WS exposes each @WebMethod
 * by wrapping its parameters in a request element named after the method. That element has one
 * unqualified child per @WebParam name. The result goes in a matching Response element whose child
 * is named return, and the jaxws package holds these wrapper classes. @XmlSeeAlso(IdTitle.class)
 * adds IdTitle to the JAXB context so the many List<IdTitle> results can be bound.
 * TariffTreeDirectory obtains an instance through KernelClientHelper and calls
 * getTreesWithModuleList on it.
 */
package ru.seltevo.bgbilling.kernel.tariff.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.util.List;
import java.util.Set;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.tariff.common.bean.TariffGroup;
import ru.seltevo.bgbilling.kernel.tariff.common.bean.TariffLabelItem;
import ru.seltevo.bgbilling.kernel.tariff.common.bean.TariffPlan;
import ru.seltevo.bgbilling.kernel.tariff.common.bean.TariffPlanData;
import ru.seltevo.bgbilling.kernel.tariff.common.bean.TariffPlanSearchParameters;
import ru.seltevo.bgbilling.kernel.tariff.common.bean.TariffVar;
import ru.seltevo.bgbilling.kernel.tariff.common.bean.TariffVarType;
import ru.seltevo.bgbilling.kernel.tariff.common.bean.TariffVarValue;
import ru.seltevo.common.model.IdTitle;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.Result;
import ru.seltevo.common.model.SearchResult;

@WebService
@XmlSeeAlso(IdTitle.class)
public interface TariffService {

    /**
     * Results come back one page at a time as set by page, and JAXB sends the sort array as
     * repeated sort elements.
     */
    @WebMethod
    SearchResult<TariffPlan> searchTariffPlans(
            @WebParam(name = "searchParameters") TariffPlanSearchParameters searchParameters,
            @WebParam(name = "sort") String[] sort,
            @WebParam(name = "page") Page page) throws BGException;

    @WebMethod
    TariffPlan tariffPlanGet(@WebParam(name = "id") int id) throws BGException;

    @WebMethod
    void tariffPlanDelete(@WebParam(name = "id") int id) throws BGException;

    /**
     * Takes the whole TariffPlan bean as a single tariffPlan element. tariffGroupUpdate and
     * tariffVarUpdate follow the same shape.
     */
    @WebMethod
    int tariffPlanUpdate(@WebParam(name = "tariffPlan") TariffPlan tariffPlan) throws BGException;

    /**
     * personType is a boxed Integer, so it can be left out of the request and arrive as null,
     * unlike the int parameters elsewhere.
     */
    @WebMethod
    List<TariffPlan> tariffPlanList(@WebParam(name = "contractLabelIds") List<Integer> contractLabelIds,
        @WebParam(name = "personType") Integer personType,
        @WebParam(name = "title") String title) throws BGException;

    /**
     * Ищет тарифы
     * @param showUsed учитывать, используется ли тариф в договорах
     * @param moduleIds фильтр по модулям тарифа (любой из)
     * @param labelIds фильтр по меткам тарифа (все)
     * @param titleMask маска названия тарифа
     * @param contractCount заполнить результат количеством используемых договоров
     * @param page
     * @return список тарифов с опциональным количеством используемых в договорах и пейджер
     * @throws BGException
     */
    @WebMethod
    Result<TariffPlanData> tariffPlanSearch(@WebParam(name = "showUsed") int showUsed,
        @WebParam(name = "moduleIds") List<Integer> moduleIds,
        @WebParam(name = "labelIds") List<Integer> labelIds,
        @WebParam(name = "titleMask") String titleMask,
        @WebParam(name = "contractCount") boolean contractCount,
        @WebParam(name = "page") Page page) throws BGException;

    @WebMethod
    List<IdTitle> tariffPlanTitles() throws BGException;

    @WebMethod
    List<IdTitle> tariffPlanTitlesByIds(
        @WebParam(name = "tariffIds") List<Integer> tariffIds) throws BGException;

    /**
     * Takes module, tree and parent tree ids, while tariffPlanMtreeDelete identifies the link by
     * module and tree id only.
     */
    @WebMethod
    void tariffPlanMtreeCreate(
        @WebParam(name = "moduleId") int moduleId,
        @WebParam(name = "treeId") int treeId,
        @WebParam(name = "parentTreeId") int parentTreeId) throws BGException;

    @WebMethod
    void tariffPlanMtreeDelete(
        @WebParam(name = "moduleId") int moduleId,
        @WebParam(name = "treeId") int treeId) throws BGException;

    @WebMethod
    TariffGroup tariffGroupGet(@WebParam(name = "id") int id) throws BGException;

    @WebMethod
    void tariffGroupDelete(@WebParam(name = "id") int id) throws BGException;

    @WebMethod
    int tariffGroupUpdate(@WebParam(name = "tariffGroup") TariffGroup tariffGroup) throws BGException;

    @WebMethod
    List<TariffGroup> tariffGroupList() throws BGException;

    @WebMethod
    List<IdTitle> tariffGroupTitles() throws BGException;

    /**
     * The variable type is passed as the TariffVarType bean, and tariffPlanIds narrows the list to
     * the given plans.
     */
    @WebMethod
    List<TariffVar> tariffVars(@WebParam(name = "tariffVarType") TariffVarType tariffVarType,
            @WebParam(name = "tariffPlanIds") List<Integer> tariffPlanIds) throws BGException;

    @WebMethod
    TariffVar tariffVarGet(@WebParam(name = "tariffVarId") int tariffVarId) throws BGException;

    @WebMethod
    int tariffVarUpdate(@WebParam(name = "tariffVar") TariffVar tariffVar) throws BGException;

    @WebMethod
    int tariffVarDelete(@WebParam(name = "tariffVarId") int tariffVarId) throws BGException;

    /**
     * Unlike tariffVars, the variable type is passed here as a String code together with a module
     * id.
     */
    @WebMethod
    List<IdTitle> tariffVarListItems(@WebParam(name="moduleId") int moduleId,
            @WebParam(name="varTypeCode") String varTypeCode) throws BGException;

    /**
     * Возвращает страницу значений переменной тарифа.
     * @param tariffVarId ключ переменной тарифа
     * @param page пэйджер
     * @return страница
     * @throws BGException
     */
    @WebMethod
    SearchResult<TariffVarValue> tariffVarValues(
            @WebParam(name = "tariffVarId") int tariffVarId,
            @WebParam(name = "page") Page page) throws BGException;

    /**
     * Добавляет/изменяет значение переменной тарифа.
     * @param tariffVarValue
     * @throws BGException
     */
    @WebMethod
    void tariffVarValueSet(@WebParam(name = "tariffVarValue") TariffVarValue tariffVarValue) throws BGException;

    /**
     * Удаляет значение переменной тарифа.
     * @param tariffVarValue ключ значения переменной тарифа.
     * @return количество удалённых значений
     * @throws BGException
     */
    @WebMethod
    int tariffVarValueDelete(@WebParam(name = "tariffVarValue") TariffVarValue tariffVarValue) throws BGException;

    /**
     * Возвращает меткии и их значения, привязанные к плану.
     * @param tariffPlanId ключ плана.
     * @return список
     * @throws BGException
     */
    @WebMethod
    List<TariffLabelItem> getTariffLabelTreeItemList(@WebParam(name = "tariffPlanId") int tariffPlanId)
            throws BGException;

    /**
     * Устанавливает метки к плану тарифа, предварительно удаляя все привязанные к нему метки
     * @param tariffPlanId
     * @param items  список меток
     * @throws BGException
     */
    @WebMethod
    void setTariffLabelTreeItemList(@WebParam(name = "tariffPlanId") int tariffPlanId,
            @WebParam(name = "items") List<TariffLabelItem> items) throws BGException;

    /**
     * Создаёт или обновляет данные о метке плана
     * @param tariffLabelItem
     * @return
     */
    @WebMethod
    int updateTariffLabelTreeItem(@WebParam(name = "tariffLabelItem") TariffLabelItem tariffLabelItem)
            throws BGException;

    /**
     * Возвращает идентификаторы всех родительских меток
     * @param tariffPlanId
     * @return
     */
    @WebMethod
    public Set<Integer> getTariffLabelIds(@WebParam(name = "tariffPlanId") int tariffPlanId) throws Exception;

    /**
     * Удаляет метку
     * @param tariffLabelItemId
     */
    @WebMethod
    public void removeTariffLabelTreeItem(@WebParam(name = "tariffLabelItemId") int tariffLabelItemId) throws BGException;

    /**
     * Возвращает список прикреплённых к конкретной метке тарифных планов
     * @param labelId идентификатор конкретной метки
     * @return
     * @throws BGException
     */
    @WebMethod
    List<TariffPlan> getTariffListByLabelId(@WebParam(name = "labelId") int labelId) throws BGException;

    /**
     * Takes no arguments, so its request wrapper would carry no child elements.
     */
    @WebMethod
    List<IdTitle> tariffModulesList() throws BGException;

    /**
     * TariffTreeDirectory.loadDir calls this operation. The moduleId element of
     * GetTreesWithModuleList must keep this WebParam name, and the list returns in
     * GetTreesWithModuleListResponse.
     */
    @WebMethod
    List<IdTitle> getTreesWithModuleList(@WebParam(name = "moduleId") int moduleId) throws BGException;

    /**
     * Wrapped by MtreeXml, whose propOrder lists treeId then moduleIds in this parameter order.
     * Renaming a WebParam here means renaming the matching XmlElement there.
     */
    @WebMethod
    String mtreeXml(@WebParam(name = "treeId") int treeId,
            @WebParam(name = "moduleIds") List<Integer> moduleIds) throws BGException;


    /**
     * The request element mtreeId matches MtreeInfoRef, and the String result arrives in the
     * return element of MtreeInfoRefResponse.
     */
    @WebMethod
    String mtreeInfoRef(@WebParam(name = "mtreeId") int mtreeId) throws BGException;

    @WebMethod
    String tariffTreeInfoXml(@WebParam(name = "treeId") int treeId) throws BGException;

    /**
     * MtreeModifiedResponse has no fields, so a successful call brings back only an empty element.
     */
    @WebMethod
    void mtreeModified(@WebParam(name = "mtreeId") int mtreeId) throws BGException;

    /**
     * Takes the tree, the parent node and the node type as a String, and returns an int.
     */
    @WebMethod
    int tariffNodeCreate( @WebParam(name = "mtreeId") int mtreeId, @WebParam(name = "parent") int parent,
            @WebParam(name = "type") String type) throws BGException;

    @WebMethod
    void tariffNodeDelete( @WebParam(name = "id") int id ) throws BGException;

    /**
     * Node data travels as one String rather than a typed bean.
     */
    @WebMethod
    void tariffNodeUpdate( @WebParam(name = "id") int id, @WebParam(name = "data") String data ) throws BGException;

    @WebMethod
    void tariffNodeSetPos( @WebParam(name = "id") int id, @WebParam(name = "pos") int pos ) throws BGException;

    /**
     * Wrapped by TariffNodeChangeParent with elements id then value, and its response wrapper is
     * empty.
     */
    @WebMethod
    void tariffNodeChangeParent( @WebParam(name = "id") int id, @WebParam(name = "value") int value ) throws BGException;

    /**
     * Wrapped by TariffNodeChangePos with elements id1 then id2, and TariffNodeChangePosResponse
     * carries nothing back.
     */
    @WebMethod
    void tariffNodeChangePos( @WebParam(name = "id1") int id1, @WebParam(name = "id2") int id2 ) throws BGException;

    /**
     * Takes the same id1/id2 pair as tariffNodeChangePos but returns a boolean.
     */
    @WebMethod
    boolean tariffNodeCheckForSwap( @WebParam(name = "id1") int id1, @WebParam(name = "id2") int id2 ) throws BGException;

    /**
     * Wrapped by TariffNodeCheck with id then mtreeId, and tariffNodeFix takes the same pair.
     */
    @WebMethod
    boolean tariffNodeCheck( @WebParam(name = "id") int id, @WebParam(name = "mtreeId") int mtreeId ) throws BGException;

    @WebMethod
    void tariffNodeFix( @WebParam(name = "id") int id, @WebParam(name = "mtreeId") int mtreeId ) throws BGException;

    @WebMethod
    String tariffPlanXml( @WebParam(name = "tpid") int tpid ) throws BGException;

    @WebMethod
    String tariffPlanCopyXml( @WebParam(name = "tpid") int tpid ) throws BGException;

    @WebMethod
    void tariffPlanAndTreeDelete( @WebParam(name = "tpid") int tpid ) throws BGException;

    /**
     * The byte array travels inside the XML as base64 text, since JAXB binds byte[] to
     * xs:base64Binary.
     */
    @WebMethod
    byte[] tariffPlanExportXml( @WebParam(name = "tpid") int tpid ) throws BGException;

    @WebMethod
    List<Integer> tariffPlanContractLabelIds( @WebParam(name = "tpid") int tpid ) throws BGException;

    /**
     * Takes no arguments and returns IdTitle pairs like the other title lists.
     */
    @WebMethod
    List<IdTitle> tariffPlanContractGroups() throws BGException;

}
