/*
 * Manages contract pattern named numbers in a table backed by the "ContractPatternNamedNumber"
 * data source. Refresh, new, edit and delete actions are bound to this panel, and double-clicking
 * a row also edits it. Creating or editing opens a server-side editor dialog whose apply callback
 * reloads the table. Deleting asks for confirmation and then calls the contract pattern service,
 * which is fetched from the client context and kept in a field.
 */
package ru.seltevo.bgbilling.kernel.directory.api.client;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Optional;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractPatternNamedNumber;
import ru.seltevo.bgbilling.kernel.contract.pattern.common.service.ContractPatternService;
import ru.seltevo.bgbilling.kernel.editor.client.BGServerEditorDialog;
import ru.seltevo.bgbilling.kernel.table.client.BGDataSourceTableModel;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;

public class NumberPatternEditor extends BGUPanel{

    private ContractPatternService contractPatternService = null;

    private BGDataSourceTableModel model = new BGDataSourceTableModel("ContractPatternNamedNumber");

    @Override
    protected void jbInit() throws Exception {
        BGUTable table = new BGUTable(model);

        // A double click runs the same editItem path as the edit action.
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                super.mouseClicked(e);
                if(e.getClickCount() == 2){
                    editItem();
                }
            }
        });

        setLayout(new GridBagLayout());
        add(new JScrollPane(table), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
    }

    @Override
    protected void initActions() {
        new BGActionRefresh(NumberPatternEditor.this, e -> setData());
        new BGActionNew(NumberPatternEditor.this, e -> newItem());
        new BGActionEdit(NumberPatternEditor.this, e -> editItem());
        new BGActionDelete(NumberPatternEditor.this, e -> deleteItem() ) ;
    }

    /**
     * Every reload passes fresh default table parameters, so nothing from earlier loads is carried
     * over.
     */
    public void setData() {
        model.loadData( getKernelContext(), new BGUTableParams());
    }

    public void newItem() {
        // The dialog starts from a blank entity; the table reloads only when the dialog is
        // applied.
        new BGServerEditorDialog<>("Создание именнованных номеров шаблонов",
                "ContractPatternNamedNumber",new ContractPatternNamedNumber(), getKernelContext())
            .setOnApply(() -> setData()).open();

    }

    public void editItem() {
        // With no selected row, an error dialog asks the user to pick a pattern instead of opening
        // the editor.
        model.optSelectRow(ContractPatternNamedNumber.class)
            .ifPresentOrElse(namedNumber -> new BGServerEditorDialog<>("Редактирование именнованных номеров шаблонов",
                    "ContractPatternNamedNumber", namedNumber, getKernelContext())
                    .setOnApply(() -> setData()).open(), () -> ClientUtils.showErrorMessageDialog("Выберите шаблон для редактирования"));

    }

    public void deleteItem() {
        // With no selection, nothing happens and no message is shown.
        ContractPatternNamedNumber namedNumber = model.getSelectRow(ContractPatternNamedNumber.class);
        if (namedNumber != null && (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(JOptionPane.getRootFrame(),
                "Вы уверены, что хотите удалить выбранный именованный порядковый параметр шаблона договоров?",
                "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE))) {

                // setData runs only if deleteNamedNumber returns normally; if it throws, the rest
                // of the lambda is skipped.
                tryCall(() -> {
                    getContractPatternService().deleteNamedNumber(namedNumber.getId());
                    setData();
                });
        }
    }

    /**
     * Stores the service in contractPatternService when it is obtained.
     */
    private ContractPatternService getContractPatternService(){
        return Optional.ofNullable(contractPatternService).orElse(contractPatternService = KernelClientHelper.getContractPatternService(getContext()));
    }
}
