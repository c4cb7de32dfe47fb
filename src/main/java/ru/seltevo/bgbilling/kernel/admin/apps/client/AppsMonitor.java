/*
 * Swing tab that monitors running applications. A list on the left shows the applications reported
 * by the admin service, and a table on the right shows rows loaded for the selected one. jbInit
 * builds both panels into a split pane. While the tab is on screen, a timer fires the refresh
 * action every thirty seconds. Refresh reloads the list and restores the previous selection by app
 * id, and a selection change reloads the table with that id as its appId parameter.
 */
package ru.seltevo.bgbilling.kernel.admin.apps.client;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.time.Duration;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import ru.seltevo.bgbilling.client.common.BGSplitPaneNoBorder;
import ru.seltevo.bgbilling.client.common.BGUTabPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.kernel.admin.apps.common.bean.AppInfo;
import ru.seltevo.bgbilling.kernel.table.client.BGDataSourceTableModel;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.common.client.AbstractBGUPanel;
import ru.seltevo.common.client.list.BGUList;

public class AppsMonitor
    extends BGUTabPanel
{
    /**
     * Passed to the base tab panel as this tab's identifier.
     */
    public static final String TAB_ID = "appsMonitor";

    /**
     * Shared by the data table and the list's selection listener, which either fills it for the
     * chosen app or empties it.
     */
    private BGDataSourceTableModel dataTableModel;
    /**
     * Filled by the refresh action and drawn item by item by AppListCellRenderer.
     */
    private BGUList<AppInfo.AppInfoItem> appsList;

    /**
     * Delegates to the main constructor with a fixed ClientContext.
     */
    public AppsMonitor() {
        this(new ClientContext("kernel.admin.apps", 0, 0, ""));
    }

    public AppsMonitor(ClientContext context) {
        super(context, TAB_ID, "Монитор приложений");

        // The model is bound to the AppParameters data source name once and reused for every later
        // load.
        dataTableModel = new BGDataSourceTableModel("AppParameters");
        appsList = new BGUList<>();
    }

    @Override
    protected void jbInit()
    {
        BGSplitPaneNoBorder mainPane = new BGSplitPaneNoBorder(JSplitPane.HORIZONTAL_SPLIT,
                getAppsListPanel(), getDataPanel(), 300L);

        setLayout(new GridBagLayout());
        add(mainPane, new GridBagConstraints(0, 0, 1, 1, 1., 1., GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // refresh periodically while the panel is shown
        addAncestorListener(new AncestorListener() {
            // A new timer is created each time the panel is added to a shown hierarchy. It is
            // cancelled and cleared when the panel is removed, so no refreshes fire for a hidden
            // tab.
            Timer timer = null;

            @Override
            public void ancestorRemoved(AncestorEvent event) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }

            @Override
            public void ancestorMoved(AncestorEvent event) {

            }

            @Override
            public void ancestorAdded(AncestorEvent event) {
                timer = new Timer();

                // The first refresh runs with zero delay and then repeats every 30000 ms, so the
                // list fills as soon as the tab appears.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        performAction("refresh");
                    }
                }, 0, 30000);
            }
        });
    }

    /**
     * Builds the left panel. Single selection keeps at most one app's data in the table. The label
     * row has no vertical weight, so the scrolling list takes all remaining height.
     */
    private JPanel getAppsListPanel() {
        appsList.setCellRenderer(new AppListCellRenderer());
        appsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        appsList.addListSelectionListener( e -> {
            if (e.getValueIsAdjusting()) {
                return;
            }

            tryCall(() -> {
                AppInfo.AppInfoItem selectedApp = appsList.getSelectedValue();

                // With nothing selected the table is emptied instead of loaded.
                if (selectedApp == null) {
                    dataTableModel.deleteRows();
                } else {
                    //req data
                    BGUTableParams params = new BGUTableParams().addParam("appId", selectedApp.getAppId());

                    // Requests the table rows for the selected app through the kernel context,
                    // keyed by its appId.
                    dataTableModel.loadData( getKernelContext(), params );
                }
            });
        });

        JPanel appListPanel = new JPanel(new GridBagLayout());
        appListPanel.add(new JLabel("Приложения:"), new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 10, 0, 0), 0, 0));
        appListPanel.add(new JScrollPane(appsList), new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1,
                1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(2, 5, 5, 5), 0, 0));

        return appListPanel;
    }

    /**
     * Laid out like the list panel, with the table over dataTableModel in a scroll pane taking the
     * remaining space.
     */
    private JPanel getDataPanel() {
        BGUTable dataTable = new BGUTable(dataTableModel);

        JPanel dataPanel = new JPanel(new GridBagLayout());
        dataPanel.add(new JLabel("Данные:"), new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 10, 0, 0), 0, 0));
        dataPanel.add(new JScrollPane(dataTable), new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1,
                1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(2, 5, 5, 5), 0, 0));

        return dataPanel;
    }

    @Override
    protected void initActions()
    {
        // Fetches the current application list from the admin service and replaces the list
        // contents. It then reselects the entry whose appId matches the one selected before.
        new AbstractBGUPanel.BGActionRefresh(e -> {
            List<AppInfo.AppInfoItem> appsItems = KernelClientHelper.getAdminService( getContext() ).appInfoItemList();
            // Captured before setData so the earlier choice can be found again. If that app is no
            // longer reported, the loop sets no index.
            AppInfo.AppInfoItem selectedApp = appsList.getSelectedValue();

            appsList.setData(appsItems);

            if (selectedApp != null) {
                // Matching is by appId, not by object identity, because the items come from a
                // fresh service call.
                for (int i = 0; i < appsItems.size(); i++) {
                    if (appsItems.get(i).getAppId() == selectedApp.getAppId()) {
                        appsList.setSelectedIndex(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Draws each item as a new panel with the name in large italic on the first row and the id to
     * its right. The uptime sits on a second row spanning both columns, aligned right. The
     * background follows the list's selection colours.
     */
    public static class AppListCellRenderer
        implements ListCellRenderer<AppInfo.AppInfoItem>
    {

        @Override
        public Component getListCellRendererComponent(JList<? extends AppInfo.AppInfoItem> list,
                AppInfo.AppInfoItem value, int index, boolean isSelected, boolean cellHasFocus) {
            JLabel appNameLabel = new JLabel(value.getAppName());
            appNameLabel.setFont(new Font("SansSerif", Font.ITALIC, 20));

            JLabel appIdLabel = new JLabel("appId: " + value.getAppId());
            appIdLabel.setFont(new Font("SansSerif", Font.PLAIN, 12));

            // getUptime is treated as milliseconds and split into whole days, remaining hours and
            // remaining minutes, with seconds dropped. For example, 90061000 ms gives 1 day, 1
            // hour and 1 minute.
            Duration uptime = Duration.ofMillis(value.getUptime());
            long days = uptime.toDays();
            long hours = uptime.minusDays(days).toHours();
            long mins = uptime.minusDays(days).minusHours(hours).toMinutes();

            JLabel uptimeLabel = new JLabel("Uptime: " + days + " дн. " + hours
                    + " ч. " + mins + " мин.");
            uptimeLabel.setFont(new Font("SansSerif", Font.PLAIN, 10));

            JPanel panel = new JPanel(new GridBagLayout());
            panel.setBackground((isSelected)
                    ? list.getSelectionBackground()
                    : list.getBackground());

            panel.add(appNameLabel, new GridBagConstraints(0, 0, 1, 1,
                    1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(2, 15, 0, 15), 0, 0));
            panel.add(appIdLabel, new GridBagConstraints(1, 0, 1, 1,
                    0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(2, 15, 0, 5), 0, 0));
            panel.add(uptimeLabel, new GridBagConstraints(0, 1, 2, 1,
                    0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                    new Insets(2, 15, 3, 5), 0, 0));

            return panel;
        }
    }
}
