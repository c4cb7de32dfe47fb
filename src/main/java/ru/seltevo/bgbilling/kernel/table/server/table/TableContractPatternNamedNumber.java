/*
 * Lists all named-number contract patterns from ContractPatternService, taken for module 0, as
 * rows of id, title, comment, index and digit count. No table parameter is read, so the full list
 * is always returned. Every text column can grow without a width limit.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractPatternNamedNumber;
import ru.seltevo.bgbilling.kernel.contract.pattern.common.service.ContractPatternService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;

public class TableContractPatternNamedNumber
        extends BGTableInfoBase
{
    public TableContractPatternNamedNumber() {
        super();

        // Index and digit count are shown in plain left-aligned text columns, not in number
        // columns.
        this.columns = new BGUTableColumn[] {
            BGUTableColumn.buildColumnId(),
            BGUTableColumn.buildColumnTextLeft("Название", "title").setPrefWidth(250).setMaxWidth(-1),
            BGUTableColumn.buildColumnTextLeft("Комментарий", "comment").setPrefWidth(250).setMaxWidth(-1),
            BGUTableColumn.buildColumnTextLeft("Индекс", "index").setPrefWidth(150).setMaxWidth(-1),
            BGUTableColumn.buildColumnTextLeft("Кол-во цифр", "countNumber").setPrefWidth(150).setMaxWidth(-1),
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId) throws Exception {
        // The service is always fetched for module 0, so the moduleId argument has no effect here.
        List<ContractPatternNamedNumber> patternNamedNumberModels =  getContext().getService(ContractPatternService.class, 0 ).numedNumberPatternList();

        List<BGUTableRowData> rowDatas = new ArrayList<BGUTableRowData>();

        for (ContractPatternNamedNumber patternNamedNumberModel : patternNamedNumberModels) {
            // The keys "index" and "countNumber" must match the column keys above, or those cells
            // stay empty.
            rowDatas.add(new BGUTableRowData()
                    .addValue(getId(patternNamedNumberModel.getId()))
                    .addValue("title", patternNamedNumberModel.getTitle())
                    .addValue("comment", patternNamedNumberModel.getComment())
                    .addValue("index", patternNamedNumberModel.getIndex())
                    .addValue("countNumber", patternNamedNumberModel.getCountNumber()));
        }

        return rowDatas;
    }
}
