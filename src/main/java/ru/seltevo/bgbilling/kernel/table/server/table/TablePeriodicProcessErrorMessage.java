/*
 * Searches the error messages logged by periodic processes and shows one page of them. getRows
 * parses the month parameter and passes it, with the text filter, the period and the requested
 * page, to AdminService. It then records the page the search reports and maps each message to a
 * row with its id, registration time, calculation month and subject.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.seltevo.bgbilling.kernel.admin.common.service.AdminService;
import ru.seltevo.bgbilling.kernel.admin.errorlog.common.bean.PeriodicProcessErrorMessage;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;
import ru.seltevo.common.TimeUtils;
import ru.seltevo.common.model.SearchResult;

public class TablePeriodicProcessErrorMessage extends BGTableInfoBase {

    public TablePeriodicProcessErrorMessage() {
        this.columns = new BGUTableColumn[]{
            BGUTableColumn.buildColumnId(),
            BGUTableColumn.buildColumnDate("Дата ошибки", "regdate")
                .setWidth(130),
            BGUTableColumn.buildColumnTextCenter("Месяц обсчета", "calcdate")
                .setWidth(130)
                .setSortable(true),
            BGUTableColumn.buildColumnTextLeft("Тема", "subject")
                    .setWidth(-1)
                    .setSortable(true)
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId) throws Exception {
        // The month parameter is parsed with the pattern yyyy-MM-dd, so it has to carry a year, a
        // month and a day separated by dashes.
        Date month = TimeUtils.convertStringToDate(tableParams.get("month"), "yyyy-MM-dd");

        SearchResult<PeriodicProcessErrorMessage> searchResult = getContext().getService(AdminService.class, 0)
                .periodicProcessErrorMessageSearch(tableParams.get("contains"), month, tableParams.getPeriod(), tableParams.getPage());

        // The page from the search result overwrites the inherited page field, so the table's
        // paging reflects what the service returned rather than only what was requested.
        this.page = searchResult.getPage();
        List<BGUTableRowData> rowDatas = new ArrayList<>();
        for (PeriodicProcessErrorMessage message : searchResult.getList()) {
            BGUTableRowData rowData = new BGUTableRowData()
                    .addValue(getId(message.getId()))
                    .addValue(getDate("regdate", message.getRegistrationTime()))
                    .addValue("calcdate", message.getMonth() != null ? TimeUtils.format(message.getMonth(), "MM.yyyy") : "")
                    .addValue("subject", message.getSubject())
                    .addValue("comment", message.getText());
            rowDatas.add(rowData);
        }

        return rowDatas;
    }
}
