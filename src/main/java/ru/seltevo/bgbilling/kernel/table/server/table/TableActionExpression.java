/*
 * Lists action expressions for one component and a set of service ids, both taken from the table
 * parameters, by asking RoleService for the matching data. Missing parameters give an empty table
 * instead of an error. Each result becomes a row with id, title and condition.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.kernel.bgsecure.common.bean.ActionExpressionData;
import ru.seltevo.bgbilling.kernel.bgsecure.common.service.RoleService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;

public class TableActionExpression extends BGTableInfoBase {

    public TableActionExpression() {
        super();
        this.columns = new BGUTableColumn[]{
                BGUTableColumn.buildColumnId(),
                BGUTableColumn.buildColumnTextLeft("Название", "title").setMaxWidth(800),
                BGUTableColumn.buildColumnTextLeft("Условие", "serviceExpression").setMaxWidth(-1)
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId) throws Exception {
        // Without a component id no query is made; null and empty are treated alike.
        String componentId = tableParams.get("componentId");
        if (componentId == null || componentId.isEmpty()) {
            return new ArrayList<>();
        }

        String serviceIdsStr = tableParams.get("serviceIds");
        if (serviceIdsStr == null || serviceIdsStr.isEmpty()) {
            return new ArrayList<>();
        }
        
        List<Integer> serviceIds = new ArrayList<>();
        // Splits the comma list and skips blank pieces, so "3, 5,,7" yields [3, 5, 7]; a
        // non-numeric piece makes parseInt throw NumberFormatException.
        for (String s : serviceIdsStr.split(",")) {
            if (!s.trim().isEmpty()) {
                serviceIds.add(Integer.parseInt(s.trim()));
            }
        }
        
        // A string made only of commas or spaces leaves no ids, so the service is not called.
        if (serviceIds.isEmpty()) {
            return new ArrayList<>();
        }
        
        // The service is obtained for the module id passed to getRows, not for the component id
        // from the parameters.
        List<ActionExpressionData> data = getContext().newService(RoleService.class, moduleId)
                .actionExpressionDataList(componentId, serviceIds);
                
        List<BGUTableRowData> rows = new ArrayList<>();
        for (ActionExpressionData d : data) {
            // The keys "title" and "serviceExpression" must match the column keys set in the
            // constructor, or the cells will not show.
            rows.add(new BGUTableRowData()
                    .addValue(getId(d.getId()))
                    .addValue("title", d.getTitle())
                    .addValue("serviceExpression", d.getServiceExpression()));
        }
        return rows;
    }
}
