/*
 * Declares the SOAP web service the admin client calls for contracts, modules, periodic-process
 * and error logs, application info, closed dates, configuration and menus. XmlSeeAlso adds the
 * listed bean classes to the JAXB context, so they can be carried inside generic results such as
 * List and SearchResult. The WebParam names fix the element names in the messages, so renaming one
 * breaks existing clients. Every call reports server failures as BGException.
 */
package ru.seltevo.bgbilling.kernel.admin.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.util.Date;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.admin.apps.common.bean.AppInfo;
import ru.seltevo.bgbilling.kernel.admin.common.bean.ErrorLogEntry;
import ru.seltevo.bgbilling.kernel.admin.common.bean.FieldNameSQL;
import ru.seltevo.bgbilling.kernel.admin.common.bean.ModuleActionData;
import ru.seltevo.bgbilling.kernel.admin.errorlog.common.bean.PeriodicProcessErrorMessage;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGModule;
import ru.seltevo.common.model.IdTitle;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.Period;
import ru.seltevo.common.model.SearchResult;

@WebService
@XmlSeeAlso( { IdTitle.class, BGModule.class, PeriodicProcessErrorMessage.class,
    ErrorLogEntry.class, AppInfo.AppInfoItem.class, ModuleActionData.class } )
public interface AdminService
{
    /**
     * Возвращает данные по списку лицевых счетов.
     * 
     * @param values список лицевых счетов.
     * @param byTitle признак поиска лицевых счетов только по тексту лицевого счёта.
     * @return результат выполнения
     * 
     * @throws BGException внутренняя ошибка выполнения.
     */
    @WebMethod
    List<IdTitle> getContractEntries( @WebParam( name = "values" ) String values, @WebParam( name = "byTitle" ) boolean byTitle ) throws BGException;

    /**
     * Возвращает список модулей.
     * 
     * @return список модулей.
     * @throws BGException внутренняя ошибка выполнения.
     */
    @WebMethod
    List<BGModule> getModules() throws BGException;

    /**
     * Возвращает данные по лицевым счетам, найденным sql-запросом.
     * 
     * @param query sql-запрос поиска лицевых счетов
     * @param fieldNameSQL тип возвращаемых данных
     * @return результат выполнения
     * 
     * @throws BGException внутренняя ошибка выполнения.
     */
    @WebMethod
    List<String> getContractEntriesFromSqlQuery( @WebParam( name = "query" ) String query, @WebParam( name = "fieldNameSQL" ) FieldNameSQL fieldNameSQL ) throws BGException;

    // Takes a list of ids, so one call can remove several records.
    @WebMethod
    public void periodicErrorDelete( @WebParam( name = "periodicErrorIds" ) List<Integer> ids ) throws BGException;

    // Searches periodic-process error messages by contained text, month and period, and returns
    // only the part selected by page.
    @WebMethod
    SearchResult<PeriodicProcessErrorMessage> periodicProcessErrorMessageSearch(
        @WebParam( name = "contains" ) String containsStr, @WebParam( name = "month" ) Date month,
        @WebParam( name = "period" ) Period period, @WebParam( name = "page" ) Page page )
        throws BGException;

    // Supplies the id and title pairs offered when choosing the moduleId for the error log calls
    // below.
    @WebMethod
    public List<IdTitle> errorLogModuleList() throws BGException;

    // Returns one page of entries for a module between dateFrom and dateTo, narrowed by a source
    // id such as those from errorLogSourceList.
    @WebMethod
    public SearchResult<ErrorLogEntry> errorLogList( @WebParam( name = "moduleId" ) int moduleId,
        @WebParam( name = "dateFrom" ) Date dateFrom, @WebParam( name = "dateTo" ) Date dateTo,
        @WebParam( name = "sourceId" ) int sourceId, @WebParam( name = "page" ) Page page )
        throws BGException;

    // Identifies one entry by module, id and date together, and returns its message as a single
    // string.
    @WebMethod
    public String errorLogMessageGet( @WebParam( name = "moduleId" ) int moduleId, @WebParam( name = "id" ) int errorId,
        @WebParam( name = "date" ) Date errorDate )
        throws BGException;

    @WebMethod
    public List<IdTitle> errorLogSourceList( @WebParam( name = "moduleId" ) int moduleId ) throws BGException;

    // Called by the apps monitor's refresh to fill its application list; appInfoGet takes one of
    // these app ids.
    @WebMethod
    public List<AppInfo.AppInfoItem> appInfoItemList() throws BGException;

    @WebMethod
    AppInfo appInfoGet( @WebParam( name = "appId" ) int appId ) throws BGException;

    // The ids in this list are the typeId values passed to closedDateGet and closedDateSet.
    @WebMethod
    List<IdTitle> closedDateTypeList() throws BGException;

    @WebMethod
    Date closedDateGet( @WebParam( name = "typeId" ) int typeId ) throws BGException;

    @WebMethod
    void closedDateSet( @WebParam( name = "typeId" ) int typeId, @WebParam( name = "date" ) Date date ) throws BGException;

    @WebMethod
    String configXmlGet( @WebParam( name = "moduleId" ) int moduleId, @WebParam( name = "local" ) boolean local ) throws BGException;

    // Returns the root node; child actions are reached through getChildren.
    @WebMethod
    ModuleActionData allModuleActionsTree() throws BGException;

    @WebMethod
    String menuAndToolBarGet() throws BGException;

    @WebMethod
    String commandGet() throws BGException;
}
