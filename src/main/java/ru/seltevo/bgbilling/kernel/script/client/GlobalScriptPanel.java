/*
 * Swing admin panel that lists global script links in a single-selection table and, below it, an
 * inline editor to create, edit, delete, save and run a link through the global script service.
 * The outer panel owns the table model and the editor, and its refresh reloads the table and then
 * asks the editor to refresh its class chooser. The inner editor keeps the link under edit in one
 * field. The new and edit actions fill that field and the OK and execute actions read it, so one
 * of the first two must run before either of the last two. Saving and deleting both end by
 * refreshing the outer table.
 */
package ru.seltevo.bgbilling.kernel.script.client;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

import ru.seltevo.bgbilling.client.common.BGEditor;
import ru.seltevo.bgbilling.client.common.BGUPanel;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.common.field.BGTextField;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.common.BGMessageException;
import ru.seltevo.bgbilling.kernel.dynamic.client.DynamicClassChooser;
import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScriptLink;
import ru.seltevo.bgbilling.kernel.table.client.BGDataSourceTableModel;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.common.Utils;
import ru.seltevo.common.client.BGSwingUtilites;

public class GlobalScriptPanel
    extends BGUPanel
{

    /**
     * Table model loading rows for the "GlobalScriptLink" source; the editor's edit and delete
     * actions read its selected row and pass that row's id to the service as the link id.
     */
    private BGDataSourceTableModel model;
    /**
     * Built once in the constructor and reused for every link that is opened; the refresh action
     * below delegates to it as well.
     */
    private GlobalScriptEditor editor;

    public GlobalScriptPanel()
    {
        model = new BGDataSourceTableModel( "GlobalScriptLink" );
        editor = new GlobalScriptEditor();
    }

    @Override
    protected void jbInit()
    {
        BGUTable table = new BGUTable( model );
        // Single selection keeps optSelectedRow unambiguous for the edit and delete actions.
        table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

        BGEditor editorPanel = new BGEditor();
        editorPanel.addForm( BGSwingUtilites.wrapBorder( editor, "Редактор" ) );
        // The editor starts hidden and stays so until one of its actions opens it.
        editorPanel.setVisible( false );

        setLayout( new GridBagLayout() );
        // The table sits in row 0 with weighty 1 and the editor in row 1 with weighty 0, so all
        // spare height goes to the table and the editor keeps its preferred height.
        add(
            new JScrollPane( table ),
            new GridBagConstraints( 0, 0, 1, 1, 1, 1,
                                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                    new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        add( editorPanel,
             new GridBagConstraints( 0, 1, 1, 1, 1, 0,
                                     GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                     new Insets( 0, 0, 0, 0 ), 0, 0 ) );

        // Hooks the table to the action named "edit" through the shared helper, with this panel as
        // owner.
        BGSwingUtilites.handleEdit( table, this, "edit" );
    }

    @Override
    protected void initActions()
    {
        // Reloads all rows with default, empty table params, then fires the editor's own "refresh"
        // action so its class chooser is re-read from the service too.
        new BGActionRefresh( e -> {
            model.loadData( getKernelContext(), new BGUTableParams() );
            editor.performAction( "refresh" );
        } );
    }

    private class GlobalScriptEditor
        extends BGUPanel
    {

        /**
         * Shared by the button listener and the DefaultAction below, so pressing the button runs
         * the same action as invoking it by name.
         */
        private static final String ACTION_EXECUTE = "execute";

        /**
         * Link under edit, null until new or edit runs; new makes a fresh one, edit loads one from
         * the service, and OK and execute act on whatever is here.
         */
        private GlobalScriptLink current;

        private BGTextField titleField;
        private DynamicClassChooser chooser;
        private JButton execute;
        private JTextArea logArea;
        private JScrollPane logAreaPane;

        public GlobalScriptEditor()
        {
            titleField = new BGTextField( 50 );
            chooser = new DynamicClassChooser( false, 1 );
            execute = new JButton( "Выполнить сейчас" );
            logArea = new JTextArea();
            logAreaPane = new JScrollPane( logArea );
        }

        @Override
        protected void jbInit()
        {
            // Two equal-width columns: title, run button and log on the left, class chooser on the
            // right.
            setLayout( new GridLayout( 1, 2 ) );
            add( getLeftPanel() );
            add( getClassPanel() );

            execute.addActionListener( e -> performAction( ACTION_EXECUTE ) );
        }

        private JPanel getLeftPanel()
        {
            logArea.setEditable( false );
            // Preferred and minimum size are both pinned at 100x200 so the grid bag layout cannot
            // shrink the log below that.
            logAreaPane.setPreferredSize( new Dimension( 100, 200 ) );
            logAreaPane.setMinimumSize( new Dimension( 100, 200 ) );

            JPanel panel = new JPanel( new GridBagLayout() );
            panel.add( Box.createHorizontalGlue(),
                       new GridBagConstraints( 0, 0, 1, 1, 1, 0,
                                               GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                               new Insets( 0, 5, 5, 5 ), 0, 0 ) );
            panel.add( new JLabel( "Название: " ),
                       new GridBagConstraints( 0, 0, 1, 1, 0, 0,
                                               GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                               new Insets( 5, 5, 0, 5 ), 0, 0 ) );
            panel.add( titleField,
                       new GridBagConstraints( 0, 1, 1, 1, 1, 0,
                                               GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                               new Insets( 5, 5, 5, 5 ), 0, 0 ) );
            panel.add( execute,
                       new GridBagConstraints( 0, 2, 1, 1, 0, 0,
                                               GridBagConstraints.WEST, GridBagConstraints.NONE,
                                               new Insets( 0, 5, 15, 5 ), 0, 0 ) );
            panel.add( new JLabel( "Результат выполнения: " ),
                       new GridBagConstraints( 0, 3, 1, 1, 0, 0,
                                               GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                               new Insets( 0, 5, 5, 5 ), 0, 0 ) );
            // Only component in this column with weighty 1, so all extra height of the left column
            // goes to the log.
            panel.add( logAreaPane,
                       new GridBagConstraints( 0, 4, 1, 1, 1, 1,
                                               GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                               new Insets( 0, 5, 5, 5 ), 0, 0 ) );

            return panel;
        }

        private JPanel getClassPanel()
        {
            JPanel panel = new JPanel( new GridBagLayout() );
            panel.add( new JLabel( "Класс: " ),
                       new GridBagConstraints( 0, 0, 1, 1, 0, 0,
                                               GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                               new Insets( 0, 5, 5, 5 ), 0, 0 ) );
            // The chooser takes all spare width and height of the right column.
            panel.add( chooser,
                       new GridBagConstraints( 0, 1, 1, 1, 1, 1,
                                               GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                               new Insets( 0, 5, 5, 5 ), 0, 0 ) );
            return panel;
        }

        @Override
        protected void initActions()
        {
            new BGActionRefresh( e -> {
                // Interface and superclass names are fetched from the global script service on
                // every refresh, then the chooser reloads its classes against them; the service is
                // looked up again for each call.
                chooser.setIfaceName( KernelClientHelper.getGlobalScriptService( getContext() ).getInterfaceName() );
                chooser.setSuperclassName( KernelClientHelper.getGlobalScriptService( getContext() ).getSuperclassName() );
                chooser.performAction( "refresh" );
            } );

            new BGActionNew( e -> {
                // New starts from a fresh link, clears title and log and picks the chooser's first
                // entry before opening the editor.
                current = new GlobalScriptLink();
                titleField.setText( "" );
                chooser.setSelectedIndex( 0 );
                logArea.setText( "" );

                performActionOpen();
            } );

            new BGActionEdit( e -> {
                // With no selected row, row is null and the user gets a message instead
                // of an editor.
                BGUTableRowData row = GlobalScriptPanel.this.model.optSelectedRow().orElse( null );
                if( row == null )
                {
                    throw new BGMessageException( "Выберите скрипт!" );
                }
                // Because the fallback passed to tryReturn is null, any failure in the service
                // call ends in the load-failure message below and the editor is not opened.
                current = tryReturn( () -> KernelClientHelper.getGlobalScriptService( getContext() ).getGlobalScriptLink( row.getId() ), null );
                if (current == null)
                {
                    throw new BGMessageException( "Не удалось загрузить скрипт!" );
                }

                titleField.setText( current.getTitle() );
                chooser.setSelectedItem( current.getClassName() );
                // Cleared so the output of an earlier run is not shown under this link.
                logArea.setText( "" );

                performActionOpen();
            } );

            new BGActionDelete( e -> {
                BGUTableRowData row = GlobalScriptPanel.this.model.optSelectedRow().orElse( null );
                // With no selected row nothing is deleted, but the editor is still closed below.
                if (row != null)
                {
                    tryCall( () -> KernelClientHelper.getGlobalScriptService( getContext() ).deleteGlobalScriptLink( row.getId() ) );
                    // After a delete the outer panel refreshes, which also refreshes this editor's
                    // chooser.
                    GlobalScriptPanel.this.performAction( "refresh" );
                }
                performActionClose();
            } );

            new DefaultAction( "ok", "OK" )
            {
                @Override
                public void actionPerformedImpl( ActionEvent actionEvent )
                    throws Exception
                {
                    // A class is required; a blank selection throws before current is touched, so
                    // nothing is changed and the editor stays open.
                    if (Utils.isBlankString( chooser.getSelectedClass() ))
                    {
                        throw new BGMessageException( "Не выбран класс!" );
                    }

                    current.setTitle( titleField.getText() );
                    current.setClassName( chooser.getSelectedClass() );
                    // Saving comes before closing and the table refresh, so if the update throws,
                    // the editor stays open with the user's input and the table is not reloaded.
                    KernelClientHelper.getGlobalScriptService( GlobalScriptEditor.this.getContext() ).updateGlobalScriptLink( current );
                    GlobalScriptEditor.this.performActionClose();
                    GlobalScriptPanel.this.performAction( "refresh" );
                }
            };

            new DefaultAction( ACTION_EXECUTE, "Выполнить" )
            {
                @Override
                public void actionPerformedImpl( ActionEvent actionEvent )
                    throws Exception
                {
                    // Only a link whose id is positive is run; otherwise the user is asked to save
                    // it first.
                    if (current.getId() <= 0)
                    {
                        throw new BGMessageException( "Сначала сохраните скрипт!" );
                    }

                    // The service returns the run's output as text, which replaces the whole log
                    // area.
                    logArea.setText( KernelClientHelper.getGlobalScriptService( GlobalScriptEditor.this.getContext() ).executeGlobalScript( current.getId() ) );
                }
            };
        }

    }

}
