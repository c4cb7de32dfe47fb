/*
 * Shows the event links of one script. getRows reads the script id from the table parameters and
 * asks EventScriptService for that script's links. Each link becomes a row with its title, event
 * key, class name, enabled flag and id. The constructor declares matching columns and places the
 * id column last.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.kernel.script.common.bean.EventScriptLink;
import ru.seltevo.bgbilling.kernel.script.common.service.EventScriptService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;

public class TableEventScriptLink extends BGTableInfoBase {

    public TableEventScriptLink() {
        this.columns = new BGUTableColumn[]{
            BGUTableColumn.buildColumnTextLeft("Название", "title")
                .setPrefWidth(250)
                .setMaxWidth(-1),
            BGUTableColumn.buildColumnTextLeft("Событие", "eventKey")
                .setPrefWidth(250)
                .setMaxWidth(-1),
            BGUTableColumn.buildColumnTextLeft("Класс", "className")
                .setPrefWidth(250)
                .setMaxWidth(-1),
            BGUTableColumn.buildColumnBoolean("Активен", "enable", 80),
            BGUTableColumn.buildColumnId()
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId) throws Exception {
        List<BGUTableRowData> rowDatas = new ArrayList<>();

        // A missing scriptId becomes 0, so no parameter gives 0 and "17" gives 17. A non-numeric
        // value makes Integer.parseInt throw NumberFormatException, which leaves getRows through
        // its throws clause.
        int scriptId = tableParams.optParamValue("scriptId")
                .map(Integer::parseInt)
                .orElse(0);

        for (EventScriptLink link : getContext().getService(EventScriptService.class, 0).getEventLinksByScript(scriptId)) {
            // Every key here matches a column key from the constructor; the boolean from isEnable
            // fills the boolean column "enable", which is 80 wide.
            rowDatas.add(new BGUTableRowData()
                    .addValue("title", link.getTitle())
                    .addValue("eventKey", link.getEventKey())
                    .addValue("className", link.getClassName())
                    .addValue("enable", link.isEnable())
                    .addValue(getId(link.getId())));
        }

        return rowDatas;
    }
}
