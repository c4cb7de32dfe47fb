/*
 * Lists reserve types with an id, a used flag and a title, one row per ReserveType from
 * ReserveService.reserveTypeList. The service is always asked for module 0 with the argument
 * false, whatever moduleId and tableParams hold.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.ReserveType;
import ru.seltevo.bgbilling.kernel.contract.balance.common.service.ReserveService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;

public class TableReserveType extends BGTableInfoBase {
    public TableReserveType() {
        // Only the title column is marked sortable; the used flag is a boolean column 100 wide.
        this.columns = new BGUTableColumn[]{
            BGUTableColumn.buildColumnId(),
            BGUTableColumn.buildColumnBoolean("Используется", "used", 100),
            BGUTableColumn.buildColumnTextLeft("Название", "title")
                .setMinWidth(-1)
                .setPrefWidth(150)
                .setMaxWidth(-1)
                .setSortable(true)
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId) throws Exception {
        List<BGUTableRowData> rowDatas = new ArrayList<>();

        // Rows follow the order of the returned list, and an empty list gives an empty table.
        for (ReserveType itemType : getContext().getService(ReserveService.class, 0).reserveTypeList(false)) {
            rowDatas.add(new BGUTableRowData()
                    .addValue(getId(itemType.getId()))
                    .addValue("used", itemType.isUsed())
                    .addValue("title", itemType.getTitle()));
        }

        return rowDatas;
    }
}
