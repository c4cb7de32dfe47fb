/*
 * Lets the user pick a category from a read-only category tree, an optional number range and a
 * date, then lists the free numbers the number resource service returns for them, with a count
 * below the list. Call init(moduleId) first so the tree is loaded; the "Вывести" button then runs
 * setData, which reads the tree selection, the range fields and the date. OK and Cancel do not
 * close anything themselves; they send an "ok" or "cancel" ActionEvent to the listener given by
 * setActionListener. OK is sent only after a date and a number are chosen.
 */
package seltevo.billing.module.admin.resource;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ru.seltevo.bgbilling.client.common.BGControlPanelDateNoB;
import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.field.BGTextField;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.BGUListItem;
import ru.seltevo.common.Utils;
import ru.seltevo.common.client.BGButtonPanelOkCancel;

public class NumberResourceSelectPanel extends BGUPanel {
    /**
     * Module name handed to the category tree in init, together with the module id.
     */
    private String module = "admin.resource";
    /**
     * Stays -1 until init is called.
     */
    private int moduleId = -1;

    /**
     * false builds the tree without edit mode, so it shows only the category title column.
     */
    private NumberResourceCategoriesTreePanel categoriesTree = new NumberResourceCategoriesTreePanel(false);

    private BGTextField fromNumber = new BGTextField();
    private BGTextField toNumber = new BGTextField();
    private BGControlPanelDateNoB date = new BGControlPanelDateNoB();
    private DefaultListModel<BGUListItem> resultModel = new DefaultListModel<>();
    private JList<BGUListItem> result = new JList<>(resultModel);
    private JLabel countLabel = new JLabel();
    /**
     * Receives the "ok" or "cancel" events built in stopSelect.
     */
    private ActionListener actionListener;

    @Override
    protected void jbInit() throws Exception {
        setLayout(new GridBagLayout());

        JPanel numRangePanel = new JPanel(new GridBagLayout());
        // Both range fields get weightx 0.5, so they share any extra width equally.
        numRangePanel.add(new JLabel("С"), new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        numRangePanel.add(fromNumber, new GridBagConstraints(1, 0, 1, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        numRangePanel.add(new JLabel("ПО"), new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        numRangePanel.add(toNumber, new GridBagConstraints(3, 0, 1, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));

        JButton goButton = new JButton("Вывести");
        goButton.addActionListener(e ->
        {
            // setData declares Exception, so the button runs it through tryCall rather than
            // calling it directly.
            tryCall(() -> setData());
        });

        JPanel goPanel = new JPanel(new GridBagLayout());
        goPanel.add(new JLabel("На дату:"), new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        goPanel.add(date, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        goPanel.add(goButton, new GridBagConstraints(2, 0, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));

        JPanel countPanel = new JPanel(new GridBagLayout());
        JLabel countText = new JLabel("Доступно номеров: ");
        countPanel.add(countText, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        countPanel.add(countLabel, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        BGButtonPanelOkCancel okCancel = new BGButtonPanelOkCancel();
        // Any action command other than "ok" is handled as a cancel.
        okCancel.addActionListener(e -> stopSelect(e.getActionCommand().equals("ok")));

        // Sets the date to today, so the first query passes the blank-date check without user
        // input.
        date.setLocalDate(LocalDate.now());

        // The tree fills column 0 across all five rows, and the right column stacks rows 0 to 4.
        // Only the tree and the result list have weighty 1, so they take all extra height.
        add(categoriesTree, new GridBagConstraints(0, 0, 1, 5, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        add(numRangePanel, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        add(goPanel, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        add(new JScrollPane(result), new GridBagConstraints(1, 2, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        add(countPanel, new GridBagConstraints(1, 3, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        add(okCancel, new GridBagConstraints(1, 4, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 5), 0, 0));
    }

    public void init(int moduleId) {
        this.moduleId = moduleId;
        // The tree must get the module context before setData can load its categories.
        categoriesTree.init(module, moduleId);
        categoriesTree.setData();
    }

    /**
     * Checks the date first, then the category, and stops with a message at the first one missing.
     * The range fields are sent as typed text, so blank bounds go to the service unchanged.
     */
    public void setData() throws Exception {
        String date = this.date.getDateString();
        if(Utils.isBlankString(date)) {
            ClientUtils.showErrorMessageDialog("Выберите дату");
            return;
        }

        String categoryId = categoriesTree.getSelectedId();
        if(Utils.isBlankString(categoryId)) {
            ClientUtils.showErrorMessageDialog("Выберите категорию");
            return;
        }

        List<String> numbers;

        try {
            // Utils.parseInt falls back to 0 when the selected id cannot be parsed.
            numbers = KernelClientHelper.getNumberResourceService(getContext()).freeNumberList(this.date.getDate(), Utils.parseInt(categoryId, 0), fromNumber.getText(), toNumber.getText());
        } catch(BGException ex) {
            // On a service error the previous list and count stay as they were.
            ClientUtils.showErrorMessageDialog(ex);
            return;
        }


        // Clears the model first, so repeated queries replace the results and do not add to them.
        resultModel.removeAllElements();
        for(String number : numbers) {
            // Each number is used as both id and title, so the id read back by getNumber is the
            // number text itself.
            resultModel.addElement(new BGUListItem(number, number));
        }

        // The count comes from the model, not the service: three returned numbers show "3", and an
        // empty result shows "0".
        countLabel.setText(String.valueOf(resultModel.getSize()));
    }

    public void setDate(Calendar date) {
        this.date.setDateCalendar(date);
    }

    public Calendar getDate() {
        return date.getDateCalendar();
    }

    public String getNumber() {
        // Reads the selected list item; this depends on setData having filled the list.
        return ClientUtils.getIdFromList(result);
    }

    public void setActionListener(ActionListener value) {
        this.actionListener = value;
    }

    /**
     * On OK, a missing date or selected number shows a message and sends no event, so the caller's
     * view stays open. Cancel sends its event without any checks.
     */
    private void stopSelect(boolean ok) {
        if (ok) {
            if(date.getDateCalendar() == null) {
                ClientUtils.showErrorMessageDialog("Не указана дата");
                return;
            }

            if (result.getSelectedIndex() < 0) {
                ClientUtils.showErrorMessageDialog("Не выбран номер");
                return;
            }

            // The event source is this panel and its id is always 0, so listeners can tell the two
            // outcomes apart only by the command string.
            actionListener.actionPerformed(new ActionEvent(this, 0, "ok"));
        } else {
            actionListener.actionPerformed(new ActionEvent(this, 0, "cancel"));
        }
    }
}
