/*
 * Shows one page of a contract's face change log, fetched from ContractService by contract id and
 * page taken from the table parameters. getRows also stores the returned page in the inherited
 * page field, which the caller reads after building rows. Each log item becomes a row of date,
 * face value and user.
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

public class TableContractFaceLog
        extends BGTableInfoBase
{
    public TableContractFaceLog() {
        super();

        this.columns = new BGUTableColumn[] {
            BGUTableColumn.buildColumnDateTime("Дата", "date").setWidth(150),
            BGUTableColumn.buildColumnTextCenter("Лицо", "value").setWidth(150).setMaxWidth(-1),
            BGUTableColumn.buildColumnTextCenter("Пользователь", "user").setWidth(250),
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId)
            throws BGException
    {
        // Contract id and requested page both come from the table parameters; the second argument
        // is passed as a fixed 0.
        SearchResult<ContractModeFaceLogItem> searchResult = getContext().newService(ContractService.class, 0)
                    .contractFaceLogList(tableParams.getContractId(), 0, tableParams.getPage());
        // The page must be stored here, because TableServiceImpl reads getPage only after getRows
        // has run.
        page = searchResult.getPage();

        List<BGUTableRowData> rowDatas = new ArrayList<BGUTableRowData>();

        for (ContractModeFaceLogItem item : searchResult.getList()) {
            // Values are matched to columns by key, so adding them in a different order than the
            // columns is harmless.
            rowDatas.add(new BGUTableRowData()
                .addValue(getDateTime("date", item.getDate()))
                .addValue("user", item.getUser())
                .addValue("value", item.getValue()));
        }

        return rowDatas;
    }
}
