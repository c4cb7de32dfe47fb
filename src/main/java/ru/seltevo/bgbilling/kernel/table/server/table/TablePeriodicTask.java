/*
 * Lists the scheduler's periodic tasks with their number, description and amount, one row per task
 * from SchedulerService.getPeriodicTaskList. The constructor retitles the standard id column to
 * "№" and fixes its width at 50. getRows ignores the table parameters and moduleId and returns
 * every task.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;
import ru.seltevo.bgbilling.kernel.task.common.bean.PeriodicTask;
import ru.seltevo.bgbilling.kernel.task.common.service.SchedulerService;

public class TablePeriodicTask extends BGTableInfoBase {
    public TablePeriodicTask() {
        this.columns = new BGUTableColumn[]{
            BGUTableColumn.buildColumnId()
                .setTitle("№")
                .setWidth(50),
            BGUTableColumn.buildColumnTextLeft("Описание", "description")
                .setPrefWidth(250)
                .setMaxWidth(-1),
            BGUTableColumn.buildColumnTextLeft("Количество", "amount")
                .setMinWidth(100)
                .setPrefWidth(150)
                .setMaxWidth(200)
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId) throws Exception {
        List<BGUTableRowData> rowDatas = new ArrayList<>();

        // Tasks keep the order in which the service returns them. Each row gets its id through the
        // inherited getId, as in the other tables, and its description and amount under the keys
        // declared above.
        for (PeriodicTask task : getContext().getService(SchedulerService.class, 0).getPeriodicTaskList()) {
            rowDatas.add(new BGUTableRowData()
                    .addValue(getId(task.getId()))
                    .addValue("description", task.getDescription())
                    .addValue("amount", task.getAmount()));
        }

        return rowDatas;
    }
}
