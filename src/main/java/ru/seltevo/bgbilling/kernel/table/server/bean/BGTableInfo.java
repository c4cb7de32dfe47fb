/*
 * A server-built table: its columns, the rows for the given parameters and module, and, once the
 * rows are built, the page they are and the attributes added to them. The caller sets the user
 * before asking for rows.
 */
package ru.seltevo.bgbilling.kernel.table.server.bean;

import java.util.List;

import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.common.dto.TableDto;
import ru.seltevo.common.model.Page;

public interface BGTableInfo
{
    void setUserId( int userId );

    List<BGUTableColumn> getColumns();

    List<BGUTableRowData> getRows( BGUTableParams tableParams, int moduleId )
        throws Exception;

    /**
     * The page of the rows last built, or null where they are all there is.
     */
    Page getPage();

    List<KeyValue> getAttributes();

    /**
     * The table's key is its class name without the prefix "Table".
     */
    default TableDto toTableDto()
    {
        return new TableDto( getClass().getSimpleName().replaceFirst( "^Table", "" ), getClass().getName() );
    }
}
