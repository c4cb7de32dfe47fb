/*
 * Shows how a selected phone resource range is used: its subscriptions over a chosen period, one
 * page at a time. The "phoneResource.subscription" menu action takes the selected row from the
 * event source and stores it in current. It then shows the row's range, runs "refresh" and opens
 * the panel. The refresh action asks the phone resource service for subscriptions using the row
 * id, the period bounds and the page number. It writes the returned page back to the pager, and
 * done() loads the list into the table model. Refresh depends on current, so the menu action must
 * run first.
 */
package ru.seltevo.oss.systems.inventory.resource.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import ru.seltevo.bgbilling.client.common.BGControlPanelPages;
import ru.seltevo.bgbilling.client.common.BGControlPanelPeriodNoB;
import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.common.table.renderer.HorizontalAlignmentTableCellRenderer;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.common.TimeUtils;
import ru.seltevo.common.client.BGSwingUtilites;
import ru.seltevo.common.client.table.BGTableModel;
import ru.seltevo.common.model.Result;
import ru.seltevo.oss.systems.inventory.resource.common.bean.PhoneResourceSubscription;

public class PhoneResourceSubscriptionPanel
        extends BGUPanel
{
    private PhoneResourceSubscriptionTableModel model = new PhoneResourceSubscriptionTableModel();
    private BGControlPanelPeriodNoB period;
    private BGControlPanelPages pages;
    private JTextField diapazon;

    /**
     * The row handed in by the menu action. It stays null until that action runs, and refresh
     * reads its id.
     */
    private BGUTableRowData current = null;

    public PhoneResourceSubscriptionPanel()
    {
        super(new BorderLayout(5, 7));
    }

    @Override
    protected void jbInit()
    {
        BGUTable table = new BGUTable(model);

        period = new BGControlPanelPeriodNoB(false);
        pages = new BGControlPanelPages();

        diapazon = new JTextField(25);
        // The background is saved before setEditable(false) and set again afterwards, so the
        // read-only field keeps the colour it had while editable.
        Color bgColor = diapazon.getBackground();
        diapazon.setHorizontalAlignment(SwingConstants.CENTER);
        diapazon.setEditable(false);
        diapazon.setBackground(bgColor);

        BGSwingUtilites.handleRefresh(this, period, pages);

        {
            // Each add uses gridx and then increments it, so the five components fill columns 0 to
            // 4 of a single row.
            int gridx = 0;
            JPanel topPanel = new JPanel(new GridBagLayout());
            topPanel.add(
                    new JLabel("Диапазон:"),
                    new GridBagConstraints(gridx++, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            topPanel.add(
                    diapazon,
                    new GridBagConstraints(gridx++, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 0, 0));
            topPanel.add(
                    new JLabel("Период:"),
                    new GridBagConstraints(gridx++, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 20, 0, 0), 0, 0));
            topPanel.add(
                    period,
                    new GridBagConstraints(gridx++, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 0, 0));
            // The pager alone has weightx 1, so it takes all leftover width, and the EAST anchor
            // with NONE fill pins it to the right edge.
            topPanel.add(
                    pages,
                    new GridBagConstraints(gridx++, 0, 1, 1, 1, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            add(topPanel, BorderLayout.NORTH);
        }

        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    @Override
    protected void initActions()
    {
        new MenuAction("phoneResource.subscription", "Использование")
        {

            @Override
            public void actionPerformedImpl(ActionEvent e)
                    throws Exception
            {
                // The caller must pass the selected table row as the event source; when the source
                // is null, nothing else happens.
                PhoneResourceSubscriptionPanel.this.current = (BGUTableRowData) e.getSource();

                if (PhoneResourceSubscriptionPanel.this.current != null)
                {
                    BGSwingUtilites.wrapBorder(PhoneResourceSubscriptionPanel.this, " Использование ");

                    // A row without a "range" value shows "? - ?" in the read-only field.
                    PhoneResourceSubscriptionPanel.this.diapazon.setText(PhoneResourceSubscriptionPanel.this.current.optValue("range").orElse("? - ?"));

                    // Refresh reads current, so current must be set first; the panel is then
                    // opened.
                    PhoneResourceSubscriptionPanel.this.performAction("refresh");
                    PhoneResourceSubscriptionPanel.this.performActionOpen();
                }
            }
        };

        new AsyncAction<Result<PhoneResourceSubscription>>("refresh", "Обновить")
        {

            @Override
            protected Result<PhoneResourceSubscription> doInBackground()
                    throws Exception
            {
                // The subscription list for the stored row is filtered by the period's from and to
                // dates and cut to the page the pager currently holds.
                return ResourceClientHelper.getPhoneResourceService(PhoneResourceSubscriptionPanel.this.getContext()).phoneSubscriptionList(PhoneResourceSubscriptionPanel.this.current.getId(), PhoneResourceSubscriptionPanel.this.period.getDateFrom(), PhoneResourceSubscriptionPanel.this.period.getDateTo(),
                        PhoneResourceSubscriptionPanel.this.pages.getPage());
            }

            @Override
            protected void done(Result<PhoneResourceSubscription> result)
                    throws Exception
            {
                // The page in the result replaces the pager's page, on the event thread, so the
                // pager shows what the server actually returned.
                PhoneResourceSubscriptionPanel.this.pages.setPage(result.getPage());
                // The fetched list replaces the table's previous contents.
                PhoneResourceSubscriptionPanel.this.model.setData(result.getList());
            }

        };

        new DefaultAction("close", "Закрыть")
        {
            @Override
            public void actionPerformedImpl(ActionEvent e)
                    throws Exception
            {
                // Closing is passed on to the parent action.
                getParentAction().actionPerformed(e);
            }
        };
    }

    /**
     * Table model for subscriptions: the id column, then the phone number, the period and the
     * subscriber title.
     */
    class PhoneResourceSubscriptionTableModel
            extends BGTableModel<PhoneResourceSubscription>
    {
        public PhoneResourceSubscriptionTableModel()
        {
            super(PhoneResourceSubscriptionTableModel.class.getName());
        }

        @Override
        protected void initColumns()
        {
            addColumnId();

            addColumn("Номер", 150, 150, 150, "phone", false, HorizontalAlignmentTableCellRenderer.CENTER());
            addColumn("Период", 200, 200, 200, "period", false, HorizontalAlignmentTableCellRenderer.CENTER());
            addColumn("Подписчик", -1, 120, -1, "subscriberTitle", false, HorizontalAlignmentTableCellRenderer.LEFT());
        }

        @Override
        public Object getValue(PhoneResourceSubscription val, int column)
                throws Exception
        {
            // "period" is built from the start and end dates; every other identifier, such as
            // "phone" or "subscriberTitle", goes to the base class lookup.
            switch (getIdentifier(column))
            {
                case "period":
                    return TimeUtils.formatPeriod(val.getDateFrom(), val.getDateTo());

                default:
                    return super.getValue(val, column);
            }
        }
    }
}
