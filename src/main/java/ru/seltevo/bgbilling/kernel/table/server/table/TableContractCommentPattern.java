/*
 * Lists all contract comment patterns from DirectoryService as rows of id, title and pattern text.
 * No table parameter is read, so every call returns the full list. Both text columns are sortable.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.kernel.directory.api.common.bean.ContractCommentPattern;
import ru.seltevo.bgbilling.kernel.directory.api.common.service.DirectoryService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;

public class TableContractCommentPattern
        extends BGTableInfoBase
{
    public TableContractCommentPattern() {
        super();

        // The last column's max width of -1 is used, like in the other tables here, for the column
        // meant to stretch.
        this.columns = new BGUTableColumn[] {
            BGUTableColumn.buildColumnId(),
            BGUTableColumn.buildColumnTextLeft("Название", "title")
                .setMinWidth(150).setPrefWidth(250).setMaxWidth(500)
                .setSortable(true),
            BGUTableColumn.buildColumnTextLeft("Шаблон", "pattern")
                .setMinWidth(150).setPrefWidth(150).setMaxWidth(-1)
                .setSortable(true),
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId)
            throws Exception
    {
        // The service is always taken for module 0, whatever moduleId the caller passes.
        List<ContractCommentPattern> patternModels =  getContext().getService(DirectoryService.class, 0 ).contractCommentPatternList();

        List<BGUTableRowData> rowDatas = new ArrayList<BGUTableRowData>();

        for (ContractCommentPattern patternModel : patternModels) {
            // The keys "title" and "pattern" tie each value to the matching column defined above.
            rowDatas.add(new BGUTableRowData()
                    .addValue(getId(patternModel.getId()))
                    .addValue("title", patternModel.getTitle())
                    .addValue("pattern", patternModel.getPattern()));
        }

        return rowDatas;
    }
}
