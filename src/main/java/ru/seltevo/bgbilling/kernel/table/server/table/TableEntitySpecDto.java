/*
 * Lists every entity specification that EntityService returns, one table row each, with an id, a
 * title, a title template and a comment. The constructor sets the column layout once. getRows
 * builds fresh rows on each call, and the keys it passes to addValue must equal the column keys so
 * that each value lands in its column.
 */
package ru.seltevo.bgbilling.kernel.table.server.table;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.server.bean.BGTableInfoBase;
import ru.seltevo.oss.kernel.entity.common.bean.dto.EntitySpecDTO;
import ru.seltevo.oss.kernel.entity.common.service.EntityService;

/**
 * Класс для отображения спецификаций сущностей в таблице
 */
public class TableEntitySpecDto extends BGTableInfoBase {
    public TableEntitySpecDto() {
        // Columns appear in the order listed here. Of the three text columns, only the title
        // column gets a positive maximum width (400).
        this.columns = new BGUTableColumn[]{
            BGUTableColumn.buildColumnId(),
            BGUTableColumn.buildColumnTextLeft("Название", "title")
                .setMinWidth(160)
                .setPrefWidth(300)
                .setMaxWidth(400),
            BGUTableColumn.buildColumnTextLeft("Шаблон названия", "entityTitleMacros")
                .setMinWidth(160)
                .setPrefWidth(160)
                .setMaxWidth(-1),
            BGUTableColumn.buildColumnTextLeft("Комментарий", "comment")
                .setPrefWidth(300)
                .setMaxWidth(-1)
        };
    }

    @Override
    public List<BGUTableRowData> getRows(BGUTableParams tableParams, int moduleId) throws Exception {
        List<BGUTableRowData> rowDatas = new ArrayList<>();

        // The service is requested for module 0, not for the moduleId argument, and tableParams is
        // never read. Every call therefore returns the full unfiltered list, and an empty list
        // gives an empty table.
        for (EntitySpecDTO spec : getContext().getService(EntityService.class, 0).entitySpecDtoList()) {
            rowDatas.add(new BGUTableRowData()
                    .addValue(getId(spec.getId()))
                    .addValue("title", spec.getTitle())
                    .addValue("entityTitleMacros", spec.getEntityTitleMacros())
                    .addValue("comment", spec.getComment()));
        }

        return rowDatas;
    }
}
