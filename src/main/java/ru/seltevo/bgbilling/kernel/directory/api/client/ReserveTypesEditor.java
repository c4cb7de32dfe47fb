/*
 * Lists reserve types from the "ReserveType" data source and edits them through server editor
 * dialogs. After a dialog is applied, updateData clears the client directory cache for ReserveType
 * in the current module and then reloads the table. Deleting asks for confirmation, removes the
 * item through the ReserveType directory and reloads via refresh.
 */
package ru.seltevo.bgbilling.kernel.directory.api.client;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.ReserveType;
import ru.seltevo.bgbilling.kernel.editor.client.BGServerEditorDialog;
import ru.seltevo.bgbilling.kernel.table.client.BGDataSourceTableModel;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.common.client.BGSwingUtilites;

public class ReserveTypesEditor extends BGUPanel
{
    protected BGDataSourceTableModel model = new BGDataSourceTableModel("ReserveType");

    @Override
    protected void jbInit() throws Exception
    {
        final BGUTable table = new BGUTable(model);
        // Single selection keeps getSelectRow and optSelectRow working on exactly one row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        setLayout(new GridBagLayout());

        add(new JScrollPane(table),
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));

        BGSwingUtilites.handleLDMouseClicked(table, event -> editItem());
    }

    @Override
    protected void initActions()
    {
        new BGActionRefresh(this, e -> setData());
        new BGActionNew(this, e -> newItem());
        new BGActionEdit(this, e -> editItem());
        new BGActionDelete(this, e -> deleteItem());
    }

    /**
     * Performs the same load as setData.
     */
    @Override
    protected void refresh()
    {
        model.loadData(getKernelContext(), new BGUTableParams());
    }

    @Override
    public void setData()
    {
        model.loadData(getKernelContext(), new BGUTableParams());
    }

    /**
     * If clearing the cache throws, the error is shown, but the table is still reloaded
     * afterwards.
     */
    private void updateData()
    {
        try
        {
            // The cache is keyed by entity class and the module id taken from the client context.
            ClientDirectoryFactory.clearCache(ReserveType.class, getContext().getModuleId());
        }
        catch (Exception ex)
        {
            ClientUtils.showErrorMessageDialog(ex);
        }

        setData();
    }

    public void newItem()
    {
        new BGServerEditorDialog<>("Создание типа резерва", "ReserveType", new ReserveType(), getKernelContext())
            .setOnApply(() -> updateData())
            .open();
    }

    public void editItem()
    {
        // With no selected row, an error dialog appears instead of the editor.
        model.optSelectRow(ReserveType.class)
                .ifPresentOrElse(reserveType -> new BGServerEditorDialog<>("Редактирование типа резерва", "ReserveType", reserveType, getKernelContext())
                        .setOnApply(() -> updateData())
                        .open(), () -> ClientUtils.showErrorMessageDialog("Выберите тип для редактирования"));
    }

    public void deleteItem()
    {
        // With no selection, nothing happens and no message is shown.
        ReserveType reserveType = model.getSelectRow(ReserveType.class);

        if (reserveType != null && (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(JOptionPane.getRootFrame(),
                "Вы уверены, что хотите удалить выбранный тип резерва ?",
                "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)))
        {
            tryCall(() ->
            {
                // refresh runs only after deleteDirectoryItem returns without an exception.
                getDirectory(ReserveType.class).deleteDirectoryItem(reserveType.getId());

                refresh();
            });
        }
    }
}
