/*
 * Shows one page of a contract's mode change log, fetched from ContractService by contract id and
 * page from the table parameters. getRows stores the returned page in the inherited page field so
 * the caller can send it with the rows. Each item becomes a row of date, mode value and user.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractModeFaceLogItem;
import ru.seltevo.bgbilling.kernel.contract.api.common.service.ContractService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;
import ru.seltevo.common.model.SearchResult;

public class TableContractModeLog
        extends BGTableInfoBase
{
    public TableContractModeLog() {
        super();

        this.columns = new BGUTableColumn[] {
            BGUTableColumn.buildColumnDateTime("Дата", "date").setWidth(150),
            BGUTableColumn.buildColumnTextCenter("Режим", "value").setWidth(150).setMaxWidth(-1),
            BGUTableColumn.buildColumnTextCenter("Пользователь", "user").setWidth(250),
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId)
            throws BGException
    {
        // The second argument is a fixed 0; contract id and page come from the parameters.
        SearchResult<ContractModeFaceLogItem> searchResult = getContext().newService(ContractService.class, 0)
                    .contractModeLogList(tableParams.getContractId(), 0, tableParams.getPage());
        // Set inside getRows because the caller reads the page only after rows are built.
        page = searchResult.getPage();

        List<BGUTableRowData> rowDatas = new ArrayList<BGUTableRowData>();

        for (ContractModeFaceLogItem item : searchResult.getList()) {
            // Cells are matched to columns by key, so their order here need not follow the column
            // order.
            rowDatas.add(new BGUTableRowData()
                .addValue(getDateTime("date", item.getDate()))
                .addValue("user", item.getUser())
                .addValue("value", item.getValue()));
        }

        return rowDatas;
    }
}
