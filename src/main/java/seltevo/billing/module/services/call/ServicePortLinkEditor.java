/*
 * Shows the links between port ranges and services for the record whose id is sent as nas_id, and
 * lets the user add, copy, edit and delete them. setData fetches the rows with GetNasServices, and
 * setDocument loads them into the table model. Toolbar commands go through action to the item
 * methods. Edit and copy fill the hidden editor panel from the selected row. The OK/Cancel panel
 * saves with UpdateNasService and then reloads the table. editingId carries the target row's id
 * from opening the editor to saving, with 0 meaning no existing row.
 */
package seltevo.billing.module.services.call;

import seltevo.billing.module.admin.TransferManager;
import seltevo.billing.module.common.ComboBoxItem;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.seltevo.bgbilling.client.common.BGDialogToolBar;
import ru.seltevo.bgbilling.client.common.BGTitleBorder;
import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.common.bean.Request;
import ru.seltevo.common.Utils;
import ru.seltevo.common.XMLUtils;
import ru.seltevo.common.client.BGButtonPanelOkCancel;
import ru.seltevo.common.client.BGSwingUtilites;
import ru.seltevo.common.client.table.BGTableModel;
import ru.seltevo.common.model.IdTitle;

public class ServicePortLinkEditor extends BGUPanel
{
    /**
     * Module name attached to every request this panel builds.
     */
    private String module = null;
    /**
     * Passed to moduleServiceList when filling the service combo box.
     */
    private int moduleId = -1;

    /**
     * Sent as nas_id both when loading rows and when saving one, so it decides which set of links
     * the table shows and changes.
     */
    private int id = 0;
    /**
     * Id of the row the editor will save over. It is 0 after newItem or copyItem, so the save
     * request then carries id 0 instead of an existing row's id.
     */
    private int editingId;

    BGDialogToolBar dialogToolBar = new BGDialogToolBar();
    JScrollPane tableScrollPane = new JScrollPane();
    /**
     * Rows are kept as the raw XML row elements, and each column reads one attribute of the
     * element.
     */
    private final BGTableModel<Element> tableModel = new PortLinkTableModel();
    BGUTable table = new BGUTable(tableModel);
    JPanel editor = new JPanel(new GridBagLayout());
    JTextField port_from = new JTextField();
    JTextField port_to = new JTextField();
    JComboBox<ComboBoxItem> servicesList = new JComboBox<ComboBoxItem>();
    JLabel portsLabel = new JLabel();
    JLabel dashLabel = new JLabel();
    BGButtonPanelOkCancel okCancel = new BGButtonPanelOkCancel();
    JLabel serviceLabel = new JLabel();

    public ServicePortLinkEditor(String module, int moduleId, int id)
    {
        this.module = module;
        this.moduleId = moduleId;
        this.id = id;
    }

    @Override
    protected void jbInit() throws Exception
    {
        editor.setBorder(new BGTitleBorder("Редактор"));
        port_to.setPreferredSize(new Dimension(60, 20));
        port_to.setToolTipText("");
        port_to.setText("");
        port_from.setMinimumSize(new Dimension(4, 20));
        port_from.setPreferredSize(new Dimension(60, 20));
        port_from.setText("");
        portsLabel.setText("Диапазон портов:");
        dashLabel.setFont(new Font("Dialog", Font.BOLD, 20));
        dashLabel.setText("-");
        okCancel.addActionListener(e -> okCancelActionPerformed(e));
        serviceLabel.setVerifyInputWhenFocusTarget(true);
        serviceLabel.setText("Услуга:");
        editor.add(port_from, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
        editor.add(port_to, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
        editor.add(servicesList, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 5, 5), 0, 0));
        tableScrollPane.getViewport().add(table, null);
        editor.add(portsLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
        editor.add(dashLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
        editor.add(okCancel, new GridBagConstraints(0, 1, 6, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
        editor.add(serviceLabel, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
        this.setLayout(new GridBagLayout());
        this.add(dialogToolBar, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(tableScrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(editor, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // A double click on a row opens it in the editor, just like the editItem toolbar button.
        BGSwingUtilites.handleLDMouseClicked(table, e -> editItem());

        dialogToolBar.setDefaultButtons(e -> action(e));
        // These command names must match the strings tested in action, or the buttons do nothing.
        dialogToolBar.setToolBar(new String[] {"newItem","editItem","separator","copyItem","deleteItem"});
        dialogToolBar.setFloatable(false);

        // The editor stays hidden until newItem, editItem or copyItem shows it.
        editor.setVisible(false);
    }

    public void setData()
    {
        Request request = new Request();
        request.setAction("GetNasServices");
        request.setModule(module);
        request.setAttribute("nas_id", id);

        Document doc = TransferManager.getDocument(request);
        // The table is refilled only when the reply status is good; otherwise the rows already
        // shown stay.
        if (ClientUtils.checkStatus(doc))
            setDocument(doc);
    }

    public void setDocument(Document doc)
    {
        // Collects every table/data/row element and replaces the model's whole row list, so rows
        // from the previous load never linger.
        Element tableEl = XMLUtils.getElement(doc, "table");
        List<Element> rows = new ArrayList<Element>();
        for(Element rowElement : XMLUtils.selectElements(tableEl, "data/row"))
            rows.add(rowElement);
        tableModel.setData(rows);
    }

    private void action(ActionEvent e) {
        String command = e.getActionCommand();
        if(command.equals("newItem")) newItem();
        else
        if(command.equals("copyItem")) copyItem();
        else
        if(command.equals("deleteItem")) deleteItem();
        else
        if(command.equals("editItem")) editItem();
    }

    public void newItem() {
        editor.setVisible(true);
        editingId = 0;
        // With no selection to restore, DefaultComboBoxModel selects the first service added, so a
        // new link defaults to the first service in the list.
        buildServicesCombo(null);
    }

    public void editItem() {
        editingId = getSelectedRowId();
        // getSelectedRowId has already shown an error when no row is selected, so this just stops.
        if (editingId == 0)
            return;
        copyDataToEditor();
        editor.setVisible(true);
    }

    private void buildServicesCombo(final String selectedSid) {
        tryCall(() -> {
            // The choices are the services of moduleId, reloaded every time the editor opens.
            List<IdTitle> services = KernelClientHelper.getContractService(getContext()).moduleServiceList(moduleId);
            DefaultComboBoxModel<ComboBoxItem> model = new DefaultComboBoxModel<>();
            for (IdTitle service : services) {
                final ComboBoxItem item = new ComboBoxItem(service.getId(), service.getTitle());
                model.addElement(item);
                // Matches by text: an SID cell of "12" selects the service whose id is 12. An SID
                // that is not in the list leaves the default first-item selection.
                if (selectedSid != null && selectedSid.equals(String.valueOf(service.getId())))
                    model.setSelectedItem(item);
            }
            servicesList.setModel(model);

        });
    }

    public void copyItem() {
        // The id is only used to check that a row is selected. The copy is saved with editingId 0
        // and the copied ports and service.
        int id = getSelectedRowId();
        if (id==0) return;
        copyDataToEditor();
        editingId = 0;
        editor.setVisible(true);
    }

    private void copyDataToEditor() {
        // Reads from the selected row by column position: 1 is the port range and 3 is the SID,
        // following the order in initColumns.
        int row = table.getSelectedRow();
        final String ports = (String) table.getValueAt(row, 1);
        final String sid = (String) table.getValueAt(row, 3);

        // ports column holds a range in the form "from-to"
        String port1 = null;
        String port2 = null;
        // Example: "5060-5070" gives port1 "5060" and port2 "5070". A single "80" gives port1 "80"
        // and leaves port2 null, which empties the to field.
        StringTokenizer st = new StringTokenizer(ports, "-");
        if(st.hasMoreTokens())
            port1 = st.nextToken().trim();
        if(st.hasMoreTokens())
            port2 = st.nextToken().trim();

        // Rebuilt on every edit or copy so that the row's service is the selected item.
        buildServicesCombo(sid);

        port_from.setText(port1);
        port_to.setText(port2);
    }

    public void deleteItem() {
        int id = getSelectedRowId();
        if(id==0) return;

        Request request = new Request();
        request.setModule(module);
        request.setAttribute("id", id);
        request.setAction("DeleteNasService");

        Document doc = TransferManager.getDocument(request);
        // The list is reloaded only when the server reports success.
        if(ClientUtils.checkStatus(doc)) {
            setData();
        }
    }

    private int getSelectedRowId() {
        Element selectedRow = tableModel.getSelectedRow();
        if (selectedRow == null) {
            ClientUtils.showErrorMessageDialog("Выберите строку!");
            return 0;
        }
        // The row id comes from attribute f0, the hidden ID column.
        return Utils.parseInt(XMLUtils.getAttribute(selectedRow, "f0", null));
    }

    void okCancelActionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        // Only OK saves. Both OK and Cancel then hide the editor and reload, so Cancel discards
        // the edits, and the table is reloaded even when the save fails.
        if (BGButtonPanelOkCancel.OK.getActionCommand().equals(command)) saveItem();

        editor.setVisible(false);
        setData();
    }

    private void saveItem() {
        Request request = new Request();
        request.setModule(module);
        request.setAction("UpdateNasService");
        request.setAttribute("nas_id", id);
        request.setAttribute("id", editingId);
        request.setAttribute("port1", port_from.getText());
        request.setAttribute("port2", port_to.getText());
        // The service id sent is the object carried by the selected combo item, which
        // buildServicesCombo set from the service id.
        request.setAttribute("sid", ((ComboBoxItem)servicesList.getSelectedItem()).getObject());

        Document doc = TransferManager.getDocument(request);
        // The editor is hidden again by the caller after this returns, whatever the status.
        if(ClientUtils.checkStatus(doc))
            editor.setVisible(false);
    }

    private static class PortLinkTableModel extends BGTableModel<Element> {

        public PortLinkTableModel()
        {
            super("0");
        }

        @Override
        protected void initColumns()
        {
            // Columns bind to attributes f0–f3 in this order. getSelectedRowId reads f0, and
            // copyDataToEditor depends on positions 1 and 3 being the port range and the SID.
            addColumn("ID", 0, 0, 0, "f0");
            addColumn("Диапазон портов", 100, -1, -1, "f1");
            addColumn("Услуга", 200, -1, -1, "f2");
            addColumn("SID", 0, 0, 0, "f3");
        }
    }
}
