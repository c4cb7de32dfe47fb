/*
 * A Swing admin screen for number resources: a category tree, a filterable table of numbers, and
 * one shared area below the table that holds the add, period-change and category-move editors, the
 * history panel or the row-count panel. Toolbar commands arrive through actionPerformed. newItem,
 * editItem and moveItem store the chosen panel in editor and call startEdit, and the shared
 * OK/Cancel listener calls stopEdit, which branches on that stored panel. Every successful server
 * call through the number resource service is followed by showForCategory, which reloads the table
 * and refreshes the count. A right-click popup on the selected row sets, changes or clears that
 * row's reserve date.
 */
package seltevo.billing.module.admin.resource;

import seltevo.billing.module.common.BGComboBox;
import seltevo.billing.module.common.ComboBoxItem;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import ru.seltevo.bgbilling.client.common.BGControlPanelDateNoB;
import ru.seltevo.bgbilling.client.common.BGControlPanelPeriodNoB;
import ru.seltevo.bgbilling.client.common.BGDialogToolBar;
import ru.seltevo.bgbilling.client.common.BGTitleBorder;
import ru.seltevo.bgbilling.client.common.field.BGTextField;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.bean.Request;
import ru.seltevo.bgbilling.kernel.resource.common.bean.NumberResourceItem;
import ru.seltevo.common.TimeUtils;
import ru.seltevo.common.Utils;
import ru.seltevo.common.client.BGButtonPanelOkCancel;
import ru.seltevo.common.client.BGSwingUtilites;
import ru.seltevo.common.client.SelectReserveDateDialog;
import ru.seltevo.common.client.table.BGTableModel;

public class NumberResourceManager extends ResourceManager implements ActionListener
{
    /**
     * The editor panel now in use. newItem, editItem or moveItem set it before startEdit, and
     * stopEdit compares it by identity to pick the server call, so it must hold one of the three
     * editor panels before OK is pressed.
     */
    private JPanel editor;
    private BGTextField fromNumberTa;
    private BGTextField toNumberTa;
    /**
     * Status filter. Each item id is sent to the server as the status string; every status except
     * any also needs a date in onDate.
     */
    private BGComboBox<ComboBoxItem> numberStatusCb;
    /**
     * Filter date, preset to today in initManager. For any status other than any, it must not be
     * blank.
     */
    private BGControlPanelDateNoB onDate;

    private JPanel resourceAddEditor;
    /**
     * Start date for newly added numbers. It is reset to today each time the add panel is opened.
     */
    private BGControlPanelDateNoB date;
    /**
     * Numbers to add. The text is passed to resourceAdd exactly as typed and is cleared each time
     * the add panel is opened.
     */
    private BGTextField numbers;

    private JPanel resourcePeriodChangeEditor;
    /**
     * Period applied in one call to all selected rows when the period-change panel is confirmed.
     */
    private BGControlPanelPeriodNoB resourcePeriod;

    private JPanel categoryChangeEditor;

    private JPanel countPanel;
    /**
     * Holds the table's row count, refreshed after every reload in showForCategory.
     */
    private JLabel countLabel;

    /**
     * reserveMenu serves rows with neither a contract title nor a reserve date; reservedMenu serves
     * rows that have a reserve date.
     */
    private JPopupMenu reserveMenu;
    private JPopupMenu reservedMenu;

    /**
     * Set by moveItem and cleared in stopEdit once a confirmed move has a category. While it is
     * true, left clicks on the category tree only select a target and do not reload the table.
     */
    private boolean moveFlag = false;

    @Override
    protected void init() {
        // Supplies the number-specific category tree, history panel and action prefix to the
        // inherited fields.
        categoriesTree = new NumberResourceCategoriesTreePanel(false);
        historyPanel = new NumberResourceUseHistory();
        actionPrefix = "NumberResource";
    }

    @Override
    protected BGTableModel<Map<String, String>> createTableModel() {
        return new NumberResourceTableModel();
    }

    /**
     * Table model for number rows. Each column reads the map key given as its last argument, and
     * these keys match the ones loadResourceTable puts into every row.
     */
    private static class NumberResourceTableModel extends BGTableModel<Map<String, String>>
    {
        public NumberResourceTableModel()
        {
            super("number_resource");
        }

        protected void initColumns()
        {
            // The id, dateReserve and reserveComment columns get zero sizes, but they stay in the
            // model. The popup handlers read them by model index 0, 5 and 6, so the column order
            // here must not change.
            addColumn("?", 0, 0, 0, "id");
            addColumn("Период", 150, 150, 150, "period");
            addColumn("Номер", 150, 150, 150, "number");
            addColumn("Номер договора", 150, 150, 150, "title");
            addColumn("Название договора", 120, 120, -1, "comment");
            addColumn("?", 0, 0, 0, "dateReserve");
            addColumn("?", 0, 0, 0, "reserveComment");
        }
    }

    @Override
    protected void initManager()
    {
        // The base constructor calls this before field initializers run, so these fields are made here.
        numberStatusCb = new BGComboBox<>();
        date = new BGControlPanelDateNoB();
        countLabel = new JLabel();
        // Both menus call changeReserve, which opens with the row's current reserve date and
        // comment. Only reservedMenu offers removing the reserve.
        reserveMenu = new JPopupMenu();
        reserveMenu.add(new JMenuItem("В резерв")).addActionListener(e -> changeReserve());
        reservedMenu = new JPopupMenu();
        reservedMenu.add(new JMenuItem("Изменить дату резерва")).addActionListener(e -> changeReserve());
        reservedMenu.add(new JMenuItem("Из резерва")).addActionListener(e -> removeReserve());
        // A left double-click on a row shows its use history (the handler registered at the end
        // of initManager).
        table.addMouseListener(new MouseAdapter()
        {
            // The popup check runs on both press and release because, in Swing, isPopupTrigger is
            // true on press on some platforms and on release on others.
            public void mousePressed(MouseEvent e)
            {
                showPopup(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                showPopup(e);
            }

            // column 3 is the contract title, column 5 the reserve date
            private void showPopup(MouseEvent e)
            {
                if (e.isPopupTrigger() && table.getSelectedRow() != -1)
                {
                    // Example: a row with empty title and empty reserve date gets reserveMenu; a
                    // row with a reserve date gets reservedMenu; a row with a contract but no
                    // reserve date gets no menu at all.
                    if (Utils.isEmptyString(table.getModel().getValueAt(table.getSelectedRow(), 3).toString()) && Utils.isEmptyString(table.getModel().getValueAt(table.getSelectedRow(), 5).toString()))
                    {
                        reserveMenu.show(e.getComponent(), e.getX(), e.getY());
                    }
                    else
                    {
                        if (!Utils.isEmptyString(table.getModel().getValueAt(table.getSelectedRow(), 5).toString()))
                            reservedMenu.show(e.getComponent(), e.getX(), e.getY());
                    }

                }
            }

        });

        fromNumberTa = new BGTextField();
        toNumberTa = new BGTextField();
        onDate = new BGControlPanelDateNoB();
        // Presetting today lets the status filters work right away, since every status except any
        // is rejected without a date.
        onDate.setLocalDate(LocalDate.now());
        categoriesTree.getTree().addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                // Outside a move, a left click loads the table for the clicked category. During a
                // move, the click only picks the target category, which stopEdit reads later.
                if (SwingUtilities.isLeftMouseButton(e) && !moveFlag) showForCategory();
            }
        });

        // One listener serves all three OK/Cancel panels. The command ok confirms and anything
        // else is treated as cancel; stopEdit then tells the panels apart through editor.
        ActionListener al = e -> stopEdit(e.getActionCommand().equals("ok"));

        resourceAddEditor = new JPanel(new GridBagLayout());
        resourceAddEditor.setBorder(new BGTitleBorder(" Добавление ресурсов "));
        numbers = new BGTextField();
        resourceAddEditor.add(new JLabel("С даты:"), new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0),
                0, 0));
        resourceAddEditor.add(date, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        resourceAddEditor.add(new JLabel("Ресурсы:"), new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0),
                0, 0));
        resourceAddEditor.add(numbers, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        BGButtonPanelOkCancel okCancel = new BGButtonPanelOkCancel();
        resourceAddEditor.add(okCancel, new GridBagConstraints(0, 2, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 5), 0, 0));
        okCancel.addActionListener(al);

        resourcePeriodChangeEditor = new JPanel(new GridBagLayout());
        resourcePeriodChangeEditor.setBorder(new BGTitleBorder(" Изменение периода ресурсов "));
        resourcePeriod = new BGControlPanelPeriodNoB();
        resourcePeriodChangeEditor.add(new JLabel("Новый период ресурсов: "), new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(5, 5, 0, 0), 0, 0));
        resourcePeriodChangeEditor.add(resourcePeriod, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        BGButtonPanelOkCancel dateChangeOkCancel = new BGButtonPanelOkCancel();
        resourcePeriodChangeEditor.add(dateChangeOkCancel, new GridBagConstraints(0, 1, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5),
                0, 0));
        dateChangeOkCancel.addActionListener(al);

        categoryChangeEditor = new JPanel(new GridBagLayout());
        categoryChangeEditor.setBorder(new BGTitleBorder(" Перемещение ресурсов в категорию "));
        BGButtonPanelOkCancel categoryChangeOkCancel = new BGButtonPanelOkCancel();
        categoryChangeEditor.add(
                new JLabel("Выберите в дереве новую категорию для ресурсов и нажмите Ок"),
                new GridBagConstraints(0, 0, 0, 0, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
        categoryChangeEditor.add(categoryChangeOkCancel,
                new GridBagConstraints(0, 1, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        categoryChangeOkCancel.addActionListener(al);

        JLabel countTextLabel = new JLabel("Всего номеров:");
        countPanel = new JPanel(new GridBagLayout());
        countPanel.add(countTextLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 0),
                0, 0));
        countPanel.add(countLabel, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 0),
                0, 0));

        // All five panels placed in row 3 of the manager panel start hidden except the count
        // panel. All five are then handed together to the one-shown listener.
        resourceAddEditor.setVisible(false);
        historyPanel.setVisible(false);
        resourcePeriodChangeEditor.setVisible(false);
        categoryChangeEditor.setVisible(false);
        countPanel.setVisible(true);
        ClientUtils.addOnlyOneShownListener(resourceAddEditor, historyPanel, resourcePeriodChangeEditor, categoryChangeEditor, countPanel);

        add(createSyncButton(), new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
        add(getManagerPanel(), new GridBagConstraints(1, 0, 1, 2, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        BGSwingUtilites.handleMouseClicked(table, e -> tableMouseClicked(e));
    }

    private JPanel getManagerPanel()
    {
        BGDialogToolBar toolBar = new BGDialogToolBar();
        // Each button's first argument is its action command, which reaches actionPerformed on
        // this class.
        toolBar.addButton("newItem", "start_from", "Открыть ресурсы");
        toolBar.addButton("editItem", "item_edit", "Изменить период ресурсов");
        toolBar.addButton("moveItem", "link", "Изменить категорию");
        toolBar.addButton("deleteItem", "item_delete", "Удалить ресурсы");
        toolBar.setActionListener(this);
        toolBar.setToolBar(new String[] {"newItem", "editItem", "moveItem", "deleteItem"});
        toolBar.setFloatable(false);

        JLabel onDateLabel = new JLabel("на дату:");
        numberStatusCb.addItem(new ComboBoxItem("any", "Любые"));
        numberStatusCb.addItem(new ComboBoxItem("free", "Свободные"));
        numberStatusCb.addItem(new ComboBoxItem("busy", "Занятые"));
        numberStatusCb.addItem(new ComboBoxItem("lastuse", "Последнее использование"));
        numberStatusCb.addItem(new ComboBoxItem("reserved", "В резерве"));
        numberStatusCb.addItem(new ComboBoxItem("free_reserve", "Свободные + в резерве"));
        numberStatusCb.addItem(new ComboBoxItem("busy_reserve", "Занятые - в резерве "));

        // For lastuse only the date label is blanked. The date field stays visible and its value
        // is still sent to the server.
        numberStatusCb.addActionListener(e -> {
            if (ClientUtils.getIdFromComboBox(numberStatusCb).equals("lastuse")) onDateLabel.setText("");
            else onDateLabel.setText("на дату:");
        });
        JButton findButton = new JButton("Вывести");
        // Find reloads the table with the current filter values through the same path as a tree
        // click.
        findButton.addActionListener(e -> showForCategory());

        JPanel filterPanel = new JPanel(new GridBagLayout());
        filterPanel.add(new JLabel("Номера:"),
                new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        filterPanel.add(fromNumberTa,
                new GridBagConstraints(1, 0, 1, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        filterPanel.add(new JLabel("-"),
                new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        filterPanel.add(toNumberTa,
                new GridBagConstraints(3, 0, 1, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        filterPanel.add(numberStatusCb,
                new GridBagConstraints(4, 0, 1, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        filterPanel.add(onDateLabel,
                new GridBagConstraints(5, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        filterPanel.add(onDate,
                new GridBagConstraints(6, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        filterPanel.add(findButton,
                new GridBagConstraints(7, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));

        JPanel panel = new JPanel(new GridBagLayout());
        panel.add(toolBar, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        panel.add(filterPanel, new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        // The table is the only row with vertical weight, so it takes all extra height.
        panel.add(new JScrollPane(table), new GridBagConstraints(0, 2, 2, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        // The five panels from here on share the same grid cell in row 3, so whichever is visible
        // occupies the area under the table.
        panel.add(resourceAddEditor, new GridBagConstraints(0, 3, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        panel.add(historyPanel, new GridBagConstraints(0, 3, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        panel.add(resourcePeriodChangeEditor,
                new GridBagConstraints(0, 3, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        panel.add(categoryChangeEditor, new GridBagConstraints(0, 3, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        panel.add(countPanel, new GridBagConstraints(0, 3, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        return panel;
    }

    private void tableMouseClicked(MouseEvent event)
    {
        if(SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 2)
        {
            // Only the first selected row is used. An id that does not parse becomes -1 and is
            // still passed to the history panel.
            List<Map<String, String>> selectedRows = tableModel.getSelectedRows();
            if (selectedRows.isEmpty())
            {
                ClientUtils.showErrorMessageDialog("Выберите строку!");
                return;
            }

            int id = Utils.parseInt(selectedRows.get(0).get("id"), -1);

            historyPanel.setId(id);
            historyPanel.trySetData();
            historyPanel.setVisible(true);
        }
    }

    @Override
    public void init(String module, int moduleId)
    {
        // The history panel is initialised with the same module and moduleId as this manager.
        super.init(module, moduleId);
        historyPanel.init(module, moduleId);
    }

    @Override
    public void setData()
    {
        // Reloads the category tree first, then the table and row count.
        categoriesTree.setData();
        showForCategory();
    }

    @Override
    public void deleteItem()
    {
        // All selected ids go in one string to a single resourceDelete call.
        String ids = getSelectedIds("Выберите строку(и)");
        if (Utils.isBlankString(ids)) {
            ClientUtils.showErrorMessageDialog("Не выбран ресурс(ы)");
            return;
        }

        // Nothing is sent unless the user answers Yes. Closing the dialog counts as No.
        if (JOptionPane.showConfirmDialog(JOptionPane.getRootFrame(), "Удалить ресурс(ы)?", "Удаление", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try {
                KernelClientHelper.getNumberResourceService(getContext()).resourceDelete(ids);
                // After a delete error the table is not reloaded, so it still shows the rows as
                // they were before.
                showForCategory();
            } catch (BGException ex) {
                ClientUtils.showErrorMessageDialog(ex);
            }
        }
    }

    @Override
    public void newItem()
    {
        editor = resourceAddEditor;
        startEdit();
    }

    @Override
    public void editItem()
    {
        editor = resourcePeriodChangeEditor;
        startEdit();
    }

    private void moveItem()
    {
        editor = categoryChangeEditor;
        // The flag is set before the panel appears, so from now on tree clicks only choose the
        // target category.
        moveFlag = true;
        startEdit();
    }

    private void startEdit()
    {
        // Only the add panel is reset. The period and move panels keep whatever values they held
        // last time.
        if (editor == resourceAddEditor) {
            date.setLocalDate(LocalDate.now());
            numbers.setText("");
        }
        // Opening the panel sends nothing; all server calls happen in stopEdit after OK.
        editor.setVisible(true);
    }

    private void stopEdit(boolean ok)
    {
        if (ok)
        {
            if (editor == resourceAddEditor)
            {
                // The add branch checks date, then category, then numbers. The first failure shows
                // a message and returns without touching the panels, so the add editor stays open
                // to be corrected.
                String categoryId = categoriesTree.getSelectedId();

                String date = this.date.getDateString();
                if (Utils.isBlankString(date))
                {
                    ClientUtils.showErrorMessageDialog("Выберите дату!");
                    return;
                }

                if (Utils.isBlankString(categoryId))
                {
                    ClientUtils.showErrorMessageDialog("Выберите категорию!");
                    return;
                }

                String numbers = this.numbers.getText();
                if (Utils.isBlankString(numbers))
                {
                    ClientUtils.showErrorMessageDialog("Не указаны номера!");
                    return;
                }

                try {
                    // The numbers text goes to the server unparsed. The start date is read as a
                    // Date from the same picker whose string was checked above.
                    KernelClientHelper.getNumberResourceService(getContext()).resourceAdd(Utils.parseInt(categoryId), this.date.getDate(), numbers);
                    // On success the count panel is shown again and the table is reloaded. On a
                    // server error neither happens and the editor remains.
                    countPanel.setVisible(true);
                    showForCategory();
                } catch (BGException ex) {
                    ClientUtils.showErrorMessageDialog(ex);
                }
            }
            else if (editor == resourcePeriodChangeEditor)
            {
                // A blank selection here skips the server call without a message of its own from
                // this branch.
                String ids = getSelectedIds("Выберите ресурс(ы)");
                if (Utils.notBlankString(ids)) {
                    try {
                        KernelClientHelper.getNumberResourceService(getContext()).resourcePeriodChange(ids, resourcePeriod.getPeriod());
                        countPanel.setVisible(true);
                        showForCategory();
                    } catch (BGException ex) {
                       ClientUtils.showErrorMessageDialog(ex);
                    }
                }
            }
            else if (editor == categoryChangeEditor)
            {
                // The target category is read from the tree only when OK is pressed, which is why
                // moveFlag stops tree clicks from reloading the table in the meantime.
                String categoryId = categoriesTree.getSelectedId();
                if (Utils.isBlankString(categoryId))
                {
                    ClientUtils.showErrorMessageDialog("Выберите категорию!");
                    return;
                }

                String ids = getSelectedIds("Выберите ресурс(ы)");
                if (Utils.notBlankString(ids)) {
                    try {
                        KernelClientHelper.getNumberResourceService(getContext()).resourceCategoryChange(ids, Utils.parseInt(categoryId));
                        countPanel.setVisible(true);
                        showForCategory();
                    } catch (BGException ex) {
                        ClientUtils.showErrorMessageDialog(ex);
                    }
                }
                // Reached whenever a category was chosen, whether or not rows were selected or the
                // server call succeeded.
                moveFlag = false;
            }
        }
        else
        {
        	// On Cancel no server call is made; the count panel is shown again in place of the
        	// editor, and move mode ends.
        	countPanel.setVisible(true);
        	moveFlag = false;
        }
    }

    @Override
    protected void showForCategory()
    {
        super.showForCategory();
        // The label shows the table's current row count after the reload. Example: if the range
        // and status match 12 numbers, the label reads 12.
        countLabel.setText(String.valueOf(table.getRowCount()));
    }

    @Override
    protected boolean addFilterParams(Request req)
    {
        String status = ClientUtils.getIdFromComboBox(numberStatusCb);
        String onDate = this.onDate.getDateString();
        // Example: status free with a blank date shows the message and returns false. Status any
        // with a blank date passes and sends an empty on_date.
        if (!status.equals("any") && Utils.isBlankString(onDate))
        {
            ClientUtils.showErrorMessageDialog("Свободные или занятые номера можно получить только на дату!");
            return false;
        }

        req.setAttribute("status", status);
        req.setAttribute("on_date", onDate);
        // Range bounds are sent exactly as typed; either may be empty.
        req.setAttribute("from_number", fromNumberTa.getText());
        req.setAttribute("to_number", toNumberTa.getText());

        return true;
    }

    @Override
    protected List<Map<String, String>> loadResourceTable(Request req)
    {
        // Reads the filter controls and tree selection directly. A blank or non-numeric category
        // id becomes -1.
        String categoryId = categoriesTree.getSelectedId();

        List<NumberResourceItem> items;
        try {
            items = KernelClientHelper.getNumberResourceService(getContext()).resourceTable(Utils.parseInt(categoryId, -1), ClientUtils.getIdFromComboBox(numberStatusCb), onDate.getDate(), fromNumberTa.getText(), toNumberTa.getText());
        } catch (BGException ex) {
            ClientUtils.showErrorMessageDialog(ex);
            // On a server error the message is shown here and null is returned rather than an
            // empty list.
            return null;
        }

        // Each item becomes a map under the keys named by the table model's columns, so adding a
        // column needs a matching put here.
        List<Map<String, String>> rows = new ArrayList<>();
        for (NumberResourceItem item : items)
        {
            Map<String, String> row = new HashMap<>();
            row.put("id", String.valueOf(item.getId()));
            row.put("period", item.getPeriod());
            row.put("number", item.getNumber());
            row.put("title", item.getTitle());
            row.put("comment", item.getComment());
            row.put("dateReserve", item.getDateReserve());
            row.put("reserveComment", item.getReserveComment());
            rows.add(row);
        }

        return rows;
    }

    @Override
    protected boolean synchronizeResources() {
        try {
            // Returns true on success, or false after showing the error message.
            KernelClientHelper.getNumberResourceService(getContext()).synchronizeResources();
        } catch (BGException ex) {
            ClientUtils.showErrorMessageDialog(ex);
            return false;
        }
        return true;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();
        // moveItem is private to this class, so its command is handled here. Every other command
        // is passed to the base class.
        if (command.equals("moveItem"))
        {
            moveItem();
        }
        else
        {
            super.actionPerformed(e);
        }
    }

    private void changeReserve() {
        SelectReserveDateDialog sdd = new SelectReserveDateDialog();

        // All values come from the selected row by model index: 0 is the id, 5 the reserve date
        // and 6 the reserve comment. An id that does not parse becomes -1.
        int resourceId = Utils.parseInt(table.getModel().getValueAt(table.getSelectedRow(), 0).toString(), -1);
        // The reserve date text is parsed as dd.MM.yyyy. If that gives null, the dialog keeps its
        // own default date.
        Date dateReserve = TimeUtils.parseDate(table.getModel().getValueAt(table.getSelectedRow(), 5).toString(), "dd.MM.yyyy");
        if (dateReserve != null) {
        	Calendar calendar = new GregorianCalendar();
        	calendar.setTime(dateReserve);
        	sdd.setCalendar(calendar);
        }
        String comment = table.getModel().getValueAt(table.getSelectedRow(), 6).toString();
        sdd.setComment(comment);
        sdd.setVisible(true);
        // A null calendar after the dialog closes means no date was chosen, and no server call is
        // made.
        Calendar calendar = sdd.getCalendar();
        Date date = calendar != null ? calendar.getTime() : null;
        sdd.dispose();
        if (calendar != null) {
            // The comment is read from the dialog after dispose. date and resourceId are captured
            // as effectively final values for the lambda.
            tryCall(() -> KernelClientHelper.getNumberResourceService(getContext()).setReserveDate(resourceId, date, sdd.getComment()));
        }

        // Tree and table are reloaded whether or not a date was saved, so the reserve column shows
        // the server's current value.
        setData();
    }

    private void removeReserve() {
        // Clears the reserve for the selected row's id, read from model index 0, then reloads tree
        // and table.
        int resourceId = Utils.parseInt(table.getModel().getValueAt(table.getSelectedRow(), 0).toString(), -1);
        tryCall(() -> KernelClientHelper.getNumberResourceService(getContext()).removeReserveDate(resourceId));
        setData();
    }
}
