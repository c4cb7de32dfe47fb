/*
 * Shows the usage history of one number resource in a table. setData fetches the entries for
 * getId() from the number resource service and turns each one into a detached DOM "row" element
 * whose attributes hold the values. The nested table model reads those same attribute names as its
 * columns. The base class gets that model from createTableModel.
 */
package seltevo.billing.module.admin.resource;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.resource.common.bean.NumberResourceUseEntry;
import ru.seltevo.common.XMLUtils;
import ru.seltevo.common.client.table.BGTableModel;

public class NumberResourceUseHistory extends ResourceUseHistory {

    @Override
    protected void init() {
        actionName = "NumberResourceUseHistory";
    }

    @Override
    protected BGTableModel<Element> createTableModel() {
        return new NumberResourceHistoryTableModel();
    }

    @Override
    public void setData() throws Exception {
        List<NumberResourceUseEntry> entries;
        try {
            // getId() selects the resource whose history is loaded.
            entries = KernelClientHelper.getNumberResourceService(getContext()).resourceUseHistory(getId());
        } catch(BGException ex) {
            // On a service error a message is shown and the table keeps its previous rows.
            ClientUtils.showErrorMessageDialog(ex);
            return;
        }
        // The document only creates the elements. The rows are never appended to it and are passed
        // to the model as a plain list.
        Document doc = XMLUtils.newDocument();
        List<Element> rows = new ArrayList<>();
        for(NumberResourceUseEntry entry : entries) {
            Element row = doc.createElement("row");
            // These attribute names must match the keys given in initColumns, or the related
            // columns stay empty.
            row.setAttribute("cid", String.valueOf(entry.getContractId()));
            row.setAttribute("contract", entry.getContract());
            row.setAttribute("contract_comment", entry.getContractComment());
            row.setAttribute("period", entry.getPeriod());
            row.setAttribute("reserve", entry.getDateReserve());
            rows.add(row);
        }
        // Replaces the table contents with one row per entry; an empty history gives an empty
        // table.
        tableModel.setData(rows);
    }

    private static class NumberResourceHistoryTableModel extends BGTableModel<Element> {
        public NumberResourceHistoryTableModel() {
            super("number_resource_history");
        }

        @Override
        protected void initColumns() {
            // The last argument of each column is the row attribute it reads. CID gets 0 for all
            // three size values, while the comment column gets -1 for all of them.
            addColumn("CID", 0, 0, 0, "cid");
            addColumn("Период", 200, 200, -1, "period");
            addColumn("Договор", 120, 120, -1, "contract");
            addColumn("Комментарий", -1, -1, -1, "contract_comment");
            addColumn("Дата окончания резерва", 150, 150, 150, "reserve");
        }
    }
}
