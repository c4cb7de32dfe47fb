/*
 * Lists permission kits with a title, a description and three counts: actions, action groups and
 * the roles that use the kit. getRows requests RoleService through newService with the caller's
 * moduleId and maps each PermissionKitItem to one row, keeping the service's order.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.kernel.bgsecure.common.bean.PermissionKitItem;
import ru.seltevo.bgbilling.kernel.bgsecure.common.service.RoleService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;

public class TablePermissionKit extends BGTableInfoBase
{
    public TablePermissionKit()
    {
        // The three count columns use the decimal column builder instead of the text one. Their
        // keys must match the names that getRows passes to addValue.
        this.columns = new BGUTableColumn[]{
                BGUTableColumn.buildColumnId(),
                BGUTableColumn.buildColumnTextLeft("Название", "title")
                    .setMaxWidth(800),
                BGUTableColumn.buildColumnTextLeft("Описание", "description")
                    .setMaxWidth(-1),
                BGUTableColumn.buildColumnDecimal("Действий", "actionCount"),
                BGUTableColumn.buildColumnDecimal("Групп действий", "actionGroupCount"),
                BGUTableColumn.buildColumnDecimal("В ролях", "roleCount")
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId) throws Exception
    {
        // No filtering or paging from tableParams is applied, and an empty kit list gives an empty
        // table.
        List<PermissionKitItem> kits = getContext().newService(RoleService.class, moduleId).getPermissionKitItems();
        List<BGUTableRowData> rows = new ArrayList<>();

        for (PermissionKitItem kit : kits)
        {
            // The counts are copied exactly as the item reports them; nothing is computed here.
            rows.add(new BGUTableRowData()
                    .addValue(getId(kit.getId()))
                    .addValue("title", kit.getTitle())
                    .addValue("description", kit.getDescription())
                    .addValue("actionCount", kit.getActionCount())
                    .addValue("actionGroupCount", kit.getActionGroupCount())
                    .addValue("roleCount", kit.getRoleCount())
            );
        }

        return rows;
    }
}
