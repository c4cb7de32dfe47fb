/*
 * Serves table data and per-user table settings to clients. For the component "kernel" a new table
 * object is created by reflection from the class name "Table" plus the table key in the server
 * table package. For other components the class of a cached table object, picked from TableCache
 * by its simple class name, gives a new instance. Both paths set the caller's user id before
 * building rows. The three userTable methods read, write and delete a BGUserTable through
 * BGUserTableDao, where the flag defaultUserTable switches the owner id from the current user to 0.
 */
package ru.seltevo.bgbilling.kernel.table.server.service;

import jakarta.jws.WebService;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.module.server.ModuleCache;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableDataSource;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUserTable;
import ru.seltevo.bgbilling.kernel.table.common.dto.TableComponentDto;
import ru.seltevo.bgbilling.kernel.table.common.dto.TableDto;
import ru.seltevo.bgbilling.kernel.table.common.service.TableService;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfo;
import ru.seltevo.bgbilling.kernel.table.server.bean.TableCache;
import ru.seltevo.bgbilling.kernel.table.server.dao.BGUserTableDao;
import ru.seltevo.common.Utils;

@WebService(endpointInterface = "ru.seltevo.bgbilling.kernel.table.common.service.TableService")
public class TableServiceImpl
    extends AbstractService
    implements TableService
{
    @Override
    public BGUTableDataSource tableDataSourceGet(String component, int componentId, String tableKey, BGUTableParams tableParams)
        throws BGException
    {
        return tryReturn(() -> {
            if ("kernel".equals(component)) {
                // Each request builds a fresh instance, so nothing is shared between calls; key
                // "ContractNote" resolves to TableContractNote. An unknown key makes Class.forName
                // throw, and a class that is not a BGTableInfo subclass makes asSubclass throw.
                BGTableInfo tableInfo = Class.forName("ru.seltevo.bgbilling.kernel.table.server.table.Table" + tableKey).asSubclass(BGTableInfo.class).getConstructor().newInstance();
                // The user id must be set before getRows, since row building may use it.
                tableInfo.setUserId(userId);
                // The chain runs left to right, so getRows finishes before getPage and
                // getAttributes are read; tables such as TableContractFaceLog assign their page
                // inside getRows, and reordering the chain would return a stale page.
                return new BGUTableDataSource().setColumns(tableInfo.getColumns())
                    .setRows(tableInfo.getRows(tableParams, componentId))
                    .setPage(tableInfo.getPage())
                    .setAttributes(tableInfo.getAttributes());
            }

            // A null list means the component registered no tables, which is an error; a known
            // component without the requested table falls through to an empty result instead.
            List<BGTableInfo> tableList = TableCache.getTableList(component);
            if (tableList == null) {
                throw new BGException("Компонент \"" + component + "\" с таблицами не найден (запрошена таблица \"Table" + tableKey + "\")");
            }

            for (BGTableInfo tableInfo : tableList) {
                // Matching is by simple class name only, and the first match in the cached list
                // wins.
                if (tableInfo.getClass().getSimpleName().equals("Table" + tableKey)) {
                    // Cached instances are shared by all callers, so each request fills a fresh
                    // instance of the matched class, as the kernel path does.
                    tableInfo = tableInfo.getClass().getConstructor().newInstance();
                    tableInfo.setUserId(userId);
                    return new BGUTableDataSource().setColumns(tableInfo.getColumns())
                        .setRows(tableInfo.getRows(tableParams, componentId))
                        .setPage(tableInfo.getPage())
                        .setAttributes(tableInfo.getAttributes());
                }
            }

            // Known component but no table with this key: an empty data source is returned rather
            // than an exception.
            return new BGUTableDataSource();
        });
    }

    @Override
    public List<TableDto> tableList(String componentId)
        throws BGException
    {
        // числовой идентификатор модуля заменяется на имя установленного модуля
        if (componentId.matches("^\\d+$")) {
            // Only all-digit ids are translated, e.g. "12" becomes the installed module name of
            // module 12; any other text is used as the component name directly.
            componentId = ModuleCache.getInstance().getModule(Utils.parseInt(componentId)).getInstalledModule().getName();
        }
        // An unknown component yields an empty list instead of an error.
        return Optional.ofNullable(TableCache.getTableList(componentId))
            .orElse(Collections.emptyList())
            .stream()
            .map(BGTableInfo::toTableDto)
            .toList();
    }

    @Override
    public List<TableComponentDto> tableComponentList()
        throws BGException
    {
        return TableCache.getTableComponentList();
    }

    @Override
    public void userTableSet(boolean defaultUserTable, BGUserTable userTable)
        throws BGException
    {
        tryCall(() -> {
            // Owner id 0 marks the default settings record; the passed bean is changed in place
            // before it is saved.
            userTable.setUserId(defaultUserTable ? 0 : userId);
            new BGUserTableDao(getConnection()).update(userTable);
        });
    }

    @Override
    public BGUserTable userTableGet(boolean defaultUserTable, String module, String tableId)
        throws BGException
    {
        return tryReturn(() -> new BGUserTableDao(getConnection()).get(defaultUserTable ? 0 : userId, module, tableId));
    }

    @Override
    public boolean userTableReset(boolean defaultUserTable, String module, String tableId)
        throws BGException
    {
        // The result is whatever the DAO's delete reports.
        return tryReturn(() -> new BGUserTableDao(getConnection()).delete(defaultUserTable ? 0 : userId, module, tableId));
    }
}
