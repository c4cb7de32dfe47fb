package ru.seltevo.bgbilling.kernel.resource.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.util.Date;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.resource.common.bean.NumberResourceItem;
import ru.seltevo.bgbilling.kernel.resource.common.bean.NumberResourceUseEntry;
import ru.seltevo.bgbilling.kernel.resource.common.bean.ResourceCategory;
import ru.seltevo.common.model.Period;

/**
 * Функции для работы рессурсами - нумерация.
 */
@WebService
public interface NumberResourceService
{
    /**
     * Установить резерв номера.
     * 
     * @param resourceId идентификатор рессурса
     * @param date дата резерва
     * @param comment комментарий к резерву
     * @throws BGException
     */
    @WebMethod
    void setReserveDate(@WebParam(name = "resourceId") int resourceId,
            @WebParam(name = "date") Date date,
            @WebParam(name = "comment") String comment) throws BGException;

    /**
     * Убрать резерв с номера.
     * 
     * @param resourceId идентификатор рессурса
     * @throws BGException
     */
    @WebMethod
    void removeReserveDate(@WebParam(name = "resourceId") int resourceId)
            throws BGException;

    /**
     * Получить категорию.
     * 
     * @param id идентификатор категории
     * @return категория
     * @throws BGException
     */
    @WebMethod
    ResourceCategory categoryGet(@WebParam(name = "id") int id)
            throws BGException;

    /**
     * Получить дерево категорий.
     * 
     * @return дерево категорий
     * @throws BGException
     */
    @WebMethod
    List<ResourceCategory> categoryTree() throws BGException;

    /**
     * Изменить значения категории.
     * 
     * @param id категории
     * @param parentId - id родительской категории
     * @param title - заголовок категории
     * @param comment - коментрарий категории
     * @throws BGException
     */
    @WebMethod
    public void categoryUpdate(@WebParam(name = "id") int id,
            @WebParam(name = "parentId") int parentId,
            @WebParam(name = "title") String title,
            @WebParam(name = "comment") String comment) throws BGException;

    /**
     * Удалить категорию.
     * 
     * @param id идентификатор категории
     * @throws BGException
     */
    @WebMethod
    void categoryDelete(@WebParam(name = "id") int id) throws BGException;

    /**
     * Получить таблицу нумерации.
     * 
     * @param categoryId - идентификатор категории
     * @param status - статус номеров
     * @param onDate - дата
     * @param fromNumber - номер телефона от
     * @param toNumber - номер телефона до
     * @return таблица нумерации
     * @throws BGException 
     */
    @WebMethod
    List<NumberResourceItem> resourceTable(
            @WebParam(name = "categoryId") int categoryId,
            @WebParam(name = "status") String status,
            @WebParam(name = "onDate") Date onDate,
            @WebParam(name = "fromNumber") String fromNumber,
            @WebParam(name = "toNumber") String toNumber) throws BGException;

    /**
     * Добавить ресурсы.
     * 
     * @param categoryId - идентификатор категории
     * @param date - дата
     * @param numbers - номера
     * @throws BGException
     */
    @WebMethod
    void resourceAdd(@WebParam(name = "categoryId") int categoryId,
            @WebParam(name = "date") Date date,
            @WebParam(name = "numbers") String numbers) throws BGException;

    /**
     * Удалить номер.
     * 
     * @param ids - идентификаторы номеров которые будут удаляться
     * @throws BGException
     */
    @WebMethod
    void resourceDelete(@WebParam(name = "ids") String ids) throws BGException;

    /**
     * Изменить период размещения номеров.
     * 
     * @param ids - идентификаторы номеров
     * @param period - период размещения
     * @throws BGException
     */
    @WebMethod
    void resourcePeriodChange(@WebParam(name = "ids") String ids,
            @WebParam(name = "period") Period period) throws BGException;

    /**
     * Переместить номера в категорию.
     * 
     * @param ids - идентификаторы номеров.
     * @param categoryId - идентификатор новой категории
     * @throws BGException
     */
    @WebMethod
    void resourceCategoryChange(@WebParam(name = "ids") String ids,
            @WebParam(name = "categoryId") int categoryId) throws BGException;

    /**
     * Синхронизировать список номеров с договорами.
     * 
     * @throws BGException
     */
    @WebMethod
    void synchronizeResources() throws BGException;

    /**
     * Получить список свободных номеров из дипапазона.
     * 
     * @param date - дата
     * @param categoryId - идентификатор категории
     * @param fromNumber - номер телефона от
     * @param toNumber - номер телефона до
     * @return список номеров
     * @throws BGException
     */
    @WebMethod
    List<String> freeNumberList(@WebParam(name = "date") Date date,
            @WebParam(name = "categoryId") int categoryId,
            @WebParam(name = "fromNumber") String fromNumber,
            @WebParam(name = "toNumber") String toNumber) throws BGException;

    /**
     * История использования номера.
     * @param resourceId Id номера
     * @return история использования
     * @throws BGException
     */
    @WebMethod
    List<NumberResourceUseEntry> resourceUseHistory(
            @WebParam(name = "resourceId") int resourceId) throws BGException;
}
