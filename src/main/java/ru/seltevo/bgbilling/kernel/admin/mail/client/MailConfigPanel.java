/*
 * Shows the mail settings as a single-selection table of key/value rows and lets the value of one
 * row be changed in a dialog. The refresh action loads the table model. The edit action takes the
 * selected KeyValue and opens ConfigParamEditor on it. The editor shows the key read-only and the
 * value editable. On apply it writes the new value into the KeyValue and sends it to the mail
 * service's configParamUpdate.
 */
package ru.seltevo.bgbilling.kernel.admin.mail.client;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import ru.seltevo.bgbilling.client.common.BGEditorDialog;
import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.table.client.BGDataSourceTableModel;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.common.client.BGSwingUtilites;

/**
 * Настройки почты.
 */
public class MailConfigPanel
    extends BGUPanel
{
    /**
     * Shared by jbInit, which binds the table to it, and by both actions, which reload it and read
     * the selected row from it.
     */
    private BGDataSourceTableModel configTableModel = new BGDataSourceTableModel( "MailConfig");

    @Override
    protected void jbInit()
        throws Exception
    {
        BGUTable table = new BGUTable( configTableModel);
        // With single selection, getSelectRow in the edit action has at most one row to pick from.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        setLayout( new GridBagLayout());

        add( new JScrollPane( table), new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 5, 5, 5, 5), 0, 0));
                       
        BGSwingUtilites.handleEdit(table, this);
    }

    @Override
    protected void initActions()
    {
        // Each refresh builds a new BGUTableParams rather than reusing one.
        new BGActionRefresh(e -> configTableModel.loadData(getKernelContext(), new BGUTableParams()) );

        new BGActionEdit( e ->
        {
            KeyValue kv = configTableModel.getSelectRow(KeyValue.class);
            // With no row selected, no dialog is opened and an error message is shown instead.
            if(kv != null)
                showEditDialog( kv, ConfigParamEditor.class, "Редактор параметра");
            else
                ClientUtils.showErrorMessageDialog("Выберите строку для редактирования");
        });
    }

    /**
     * Edits one KeyValue, where only the value can change and the key is shown for reference. It
     * is an inner class, so doApply can reach the panel's context through MailConfigPanel.this.
     */
    public class ConfigParamEditor
        extends BGEditorDialog<KeyValue>
    {
        private JTextField key = new JTextField( 20);
        private JTextField value = new JTextField( 20);

        public ConfigParamEditor(String title, KeyValue data)
        {
            super(title, data);
        }

        @Override
        public void doDialogPanel()
        {
            Font font = key.getFont(); 
            // The font is made bold and one and a half times the field's default size, so a
            // 12-point font becomes 18 points. Both fields share it.
            font = font.deriveFont( Font.BOLD).deriveFont(font.getSize2D()*1.5f);
            // The background is read before setEditable(false) and set back afterwards, so the
            // read-only key field gets the colour it had while still editable.
            Color bgColor = key.getBackground();
            
            key.setHorizontalAlignment( JTextField.CENTER);
            key.setEditable(false);
            key.setFont(font);
            key.setBackground(bgColor);
            key.setText( data.getKey() );
            
            value.setHorizontalAlignment( JTextField.CENTER);
            value.setFont(font);
            value.setText( data.getValue() );
            
            // Each component sits in column 0 with a RELATIVE row, so they stack top to bottom in
            // add order: label, key, label, value. The two text fields get weightx 1.0 and
            // horizontal fill so they stretch with the dialog.
            panel.add( new JLabel( "Параметр:"), new GridBagConstraints( 0, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 5, 10, 0, 0), 0, 0));
            panel.add( key, new GridBagConstraints( 0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 2, 0, 0, 0), 0, 0));
            panel.add( new JLabel( "Значение:"), new GridBagConstraints( 0, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 5, 10, 0, 0), 0, 0));
            panel.add( value, new GridBagConstraints( 0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 2, 0, 0, 0), 0, 0));
        }

        /**
         * Writes the edited text into the KeyValue first, then sends the whole object to the mail
         * service. If that call throws, the exception leaves the method and the object already
         * holds the new value. Returns true whenever the update call returns normally.
         */
        @Override
        public boolean doApply()
            throws Exception
        {
            data.setValue( this.value.getText() );
            // Uses the outer panel's context rather than one of the dialog's own.
            KernelClientHelper.getMailService(MailConfigPanel.this.getContext()).configParamUpdate( data);
            return true;
        }
    }
}
