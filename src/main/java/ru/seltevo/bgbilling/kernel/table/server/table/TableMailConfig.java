/*
 * Shows the mail configuration as a two-column key/value table, one row per KeyValue pair that
 * MailService.configList returns. Table parameters and moduleId are never read, and the service is
 * always requested for module 0.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.admin.mail.common.service.MailService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;

/**
 * Класс для отображения параметров почты в таблице
 */
public class TableMailConfig extends BGTableInfoBase {
    public TableMailConfig() {
        // The key column is bounded between 400 and 600 wide with 500 preferred; the value column
        // has no such positive bounds.
        this.columns = new BGUTableColumn[]{
            BGUTableColumn.buildColumnTextLeft("Параметр", "key")
                .setMinWidth(400)
                .setPrefWidth(500)
                .setMaxWidth(600),
            BGUTableColumn.buildColumnTextLeft("Значение", "value")
                .setPrefWidth(-1)
                .setMaxWidth(-1)
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId) throws Exception {
        List<BGUTableRowData> rowDatas = new ArrayList<>();

        for (KeyValue kv : getContext().getService(MailService.class, 0).configList()) {
            // Only key and value are copied. There is no id column here, so these rows carry no id
            // value.
            rowDatas.add(new BGUTableRowData()
                    .addValue("key", kv.getKey())
                    .addValue("value", kv.getValue()));
        }

        return rowDatas;
    }
}
