/*
 * The settings of one plugin, shown under the plugin list of EditorPlugin: setId names the plugin,
 * "refresh" loads its enabled flag and configuration text from PlugincfgService, "save" writes
 * them back.
 */
package ru.seltevo.bgbilling.kernel.admin.plugincfg.client;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;

import ru.seltevo.bgbilling.client.common.BGTitleBorder;
import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.field.BGTextArea;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.common.PluginItem;

public class EditorPluginPanelEditor
    extends BGUPanel
{
    /**
     * Id of the plugin to show; refresh loads by it, so setId must come before refresh.
     */
    private int id;
    /**
     * The plugin last loaded by refresh, null before the first one; save writes back through this
     * object, so a refresh must run before save.
     */
    private PluginItem plugin;
    private final JCheckBox enabledCheck = new JCheckBox( "Включён" );
    private final BGTextArea config = new BGTextArea( 10, 50 );
    private final BGTitleBorder border = new BGTitleBorder( "Плагин" );

    public void setId( int id )
    {
        this.id = id;
    }

    @Override
    protected void jbInit()
    {
        // Check box at the left of row 0 and the save button at its right, with the configuration
        // text under both, spanning the two columns and taking all extra width and height.
        setLayout( new GridBagLayout() );
        setBorder( border );
        add( enabledCheck, new GridBagConstraints( 0, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 5, 5, 5 ), 0, 0 ) );
        add( new JScrollPane( config ), new GridBagConstraints( 0, 1, 2, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 5, 5, 5 ), 0, 0 ) );
        add( new JButton( getAction( "save" ) ), new GridBagConstraints( 1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets( 0, 5, 5, 5 ), 0, 0 ) );
    }

    @Override
    protected void initActions()
    {
        new BGActionRefresh( ( ActionEvent e ) -> {
            plugin = KernelClientHelper.getPlugincfgService( getContext() ).getPlugin( id );
            // Border title, check box and text all come from the one loaded plugin; repaint makes
            // the changed border title show.
            border.setTitle( "Плагин: " + plugin.getTitle() + " (" + plugin.getName() + ")" );
            enabledCheck.setSelected( plugin.isEnabled() );
            config.setText( plugin.getConfig() );
            repaint();
        } );

        new DefaultAction( "save", "Сохранить" )
        {
            @Override
            public void actionPerformedImpl( ActionEvent e )
                throws Exception
            {
                // The check box state and text go into the loaded plugin before it is sent, so its
                // other fields go back as refresh last loaded them; the panel is not reloaded
                // after saving.
                KernelClientHelper.getPlugincfgService( getContext() ).updatePlugin( plugin.setEnabled( enabledCheck.isSelected() ).setConfig( config.getText() ) );
            }
        };
    }
}
