/*
 * Shows the configured plugins with their code, enabled flag, title and GUID. The constructor
 * retitles the id column to "Код". getRows fetches the plugin list from PlugincfgService for
 * module 0, ignoring moduleId and tableParams, and adds one row per PluginItem.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.kernel.admin.plugincfg.common.PluginItem;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.common.service.PlugincfgService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;

public class TablePluginItem extends BGTableInfoBase
{
    public TablePluginItem()
    {
        this.columns = new BGUTableColumn[]{
            BGUTableColumn.buildColumnId()
                .setTitle("Код"),
            BGUTableColumn.buildColumnBoolean("Вкл.", "enabled", 50),
            BGUTableColumn.buildColumnTextLeft("Название", "title")
                .setPrefWidth(-1)
                .setMaxWidth(-1),
            BGUTableColumn.buildColumnTextLeft("GUID", "name")
                .setPrefWidth(300)
                .setMaxWidth(500)
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId) throws Exception
    {
        List<BGUTableRowData> rowDatas = new ArrayList<>();

        for (PluginItem item : getContext().getService(PlugincfgService.class, 0).getPlugins())
        {
            // The flag from isEnabled fills the 50-wide boolean column "enabled". The addValue
            // calls follow the same order as the columns.
            rowDatas.add(new BGUTableRowData()
                    .addValue(getId(item.getId()))
                    .addValue("enabled", item.isEnabled())
                    .addValue("title", item.getTitle())
                    .addValue("name", item.getName())
            );
        }

        return rowDatas;
    }
}
