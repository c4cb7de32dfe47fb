/*
 * Lists all global script links as rows with an id, a title and a class name. Unlike the tables
 * here that ask for module 0, getRows passes its moduleId to newService, so the caller's module id
 * reaches the service.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScriptLink;
import ru.seltevo.bgbilling.kernel.script.common.service.GlobalScriptService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;

public class TableGlobalScriptLink extends BGTableInfoBase
{
    public TableGlobalScriptLink()
    {
        // Only maximum widths are set here; every other sizing value stays as the column builders
        // produce it.
        this.columns = new BGUTableColumn[]{
                BGUTableColumn.buildColumnId(),
                BGUTableColumn.buildColumnTextLeft("Название", "title")
                    .setMaxWidth(-1),
                BGUTableColumn.buildColumnTextLeft("Класс", "className")
                    .setMaxWidth(-1)
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId) throws Exception
    {
        List<GlobalScriptLink> links = getContext().newService(GlobalScriptService.class, moduleId).getGlobalScriptLinkList();
        // Rows keep the order in which the service returns the links; nothing here sorts or
        // filters them.
        List<BGUTableRowData> rows = new ArrayList<>();

        for (GlobalScriptLink link : links)
        {
            rows.add(new BGUTableRowData()
                    .addValue(getId(link.getId()))
                    .addValue("title", link.getTitle())
                    .addValue("className", link.getClassName())
            );
        }

        return rows;
    }
}
