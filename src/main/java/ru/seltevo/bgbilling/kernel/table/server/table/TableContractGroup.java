/*
 * Lists contract groups read straight from the database through ContractGroupDao on the context
 * connection. When the parameter calcContracts is true, each row also gets the number of contracts
 * in the group from the DAO's stat map. Otherwise the count column shows 0 for every group.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractGroup;
import ru.seltevo.bgbilling.kernel.contract.api.server.dao.ContractGroupDao;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;

public class TableContractGroup
        extends BGTableInfoBase
{
    public TableContractGroup() {
        super();

        // The boolean columns take their width, 80, as an argument instead of from a setter.
        columns = new BGUTableColumn[] {
            BGUTableColumn.buildColumnId(),
            BGUTableColumn.buildColumnBoolean("Активна", "enabled", 80),
            BGUTableColumn.buildColumnBoolean("Правка", "editable", 80),
            BGUTableColumn.buildColumnTextLeft("Наименование", "title")
                .setMinWidth(200).setPrefWidth(250).setMaxWidth(500).setSortable(true),
            BGUTableColumn.buildColumnTextLeft("Комментарий", "comment")
                .setMinWidth(-1).setPrefWidth(-1).setMaxWidth(-1).setSortable(true),
            BGUTableColumn.buildColumnDecimal("Договоров", "contracts").setWidth(100),
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId)
            throws Exception
    {
        ContractGroupDao contractGroupDao = new ContractGroupDao( getContext().getConnection() );
        // Boolean.parseBoolean gives true only for "true" in any case, so a missing parameter, "1"
        // or "yes" all switch counting off.
        boolean calcContracts = Boolean.parseBoolean( tableParams.get( "calcContracts", "false" ) );
        // The stat query runs only when asked for; an empty map stands in so the row loop needs no
        // separate branch.
        Map<Integer,Integer> statMap = calcContracts ? contractGroupDao.getStatMap() : new HashMap<>();

        List<ContractGroup> contractGroups = contractGroupDao.getGroupList();

        List<BGUTableRowData> rowDatas = new ArrayList<BGUTableRowData>();

        for (ContractGroup contractGroup : contractGroups) {
            rowDatas.add(new BGUTableRowData()
                    .addValue(getId(contractGroup.getId()))
                    .addValue("enabled", contractGroup.isEnabled())
                    .addValue("editable", contractGroup.isEditable())
                    .addValue("title", contractGroup.getTitle())
                    .addValue("comment", contractGroup.getComment())
                    .addValue( "contracts", statMap.getOrDefault( contractGroup.getId(), 0 ).intValue() ));
        }

        return rowDatas;
    }
}
