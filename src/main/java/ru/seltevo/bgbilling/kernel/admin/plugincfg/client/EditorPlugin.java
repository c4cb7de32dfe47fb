/*
 * Builds a tab that lists plugins in a table and shows an editor panel for the chosen plugin in a
 * split pane with the table. The refresh action reloads the list and hides the editor. The edit
 * action is also fired by opening a table row. It passes the selected PluginItem id to the editor,
 * shows the editor and makes it refresh. jbInit triggers the refresh once, so the list is loaded
 * when the tab is built.
 */
package ru.seltevo.bgbilling.kernel.admin.plugincfg.client;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import ru.seltevo.bgbilling.client.common.BGSplitPaneNoBorder;
import ru.seltevo.bgbilling.client.common.BGTitleBorder;
import ru.seltevo.bgbilling.client.common.BGUTabPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.common.PluginItem;
import ru.seltevo.bgbilling.kernel.table.client.BGDataSourceTableModel;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;

public class EditorPlugin
    extends BGUTabPanel
{
    /** ИД вкладки. */
    public static final String TAB_ID = "pluginEditor";

    private BGUTable    table;
    private BGDataSourceTableModel    model;
    /**
     * Created once and reused for every plugin: the edit action changes its id instead of building
     * a new panel.
     */
    private EditorPluginPanelEditor editorPanel = new EditorPluginPanelEditor();
    private BGSplitPaneNoBorder splitPane = null;

    /**
     * Конструктор с контекстом по умолчанию.
     */
    public EditorPlugin()
    {
        // Fallback context with fixed values, used when no context is supplied.
        this( new ClientContext( "admin.plugincfg", 0, 0, ""));
    }

    public EditorPlugin( ClientContext context)
    {
        super( context, TAB_ID, "Настройки плагинов");

        model = new BGDataSourceTableModel( "PluginItem");
        table = new BGUTable( model);

        JPanel tablePanel = new JPanel( new GridBagLayout());
        tablePanel.setBorder( new BGTitleBorder( "Плагины"));

        tablePanel.add( new JScrollPane( table), new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 5, 5, 5), 0, 0));

        editorPanel.setMinimumSize( new Dimension( 50, 300));
        editorPanel.setPreferredSize( new Dimension( 50, 300));
        splitPane = new BGSplitPaneNoBorder( SwingConstants.HORIZONTAL, tablePanel, editorPanel, 310L);

        setLayout( new GridBagLayout());
        add( splitPane, new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 5, 5, 5), 0, 0));

        // Opening a row runs the same named edit action as the toolbar, so both paths go through
        // the selection check in initActions.
        ClientUtils.addOpenAction(table, ( e ) -> performAction( "edit"));
    }

    @Override
    protected void jbInit()
        throws Exception
    {
        // Loads the plugin list by performing the refresh action by name, which also leaves the
        // editor hidden until a row is edited.
        performAction( "refresh");
    }

    @Override
    protected void initActions()
    {
        new BGActionRefresh( ( ActionEvent e ) ->
        {
            model.loadData( getKernelContext(), new BGUTableParams());
            // Hidden after every reload so the editor is not left showing a plugin the reloaded
            // list may no longer contain.
            editorPanel.setVisible( false);
        });

        new BGActionEdit( ( ActionEvent e ) ->
        {
            PluginItem piCurrent = model.getSelectRow( PluginItem.class);
            
            // With nothing selected the edit action does nothing and shows no message, unlike the
            // mail settings panel.
            if ( piCurrent != null )
            {
                // The id is set before the editor's refresh is triggered, so that refresh runs
                // with the new id already in place.
                editorPanel.setId( piCurrent.getId()) ;
                editorPanel.setVisible( true);
                editorPanel.performAction( "refresh");
                // Re-divides the split pane now that the editor, hidden by refresh, is visible
                // again.
                splitPane.resetToPreferredSizes();
            }
        });
    }
}
