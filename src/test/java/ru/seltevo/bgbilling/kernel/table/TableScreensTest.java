/*
 * Drives Swing admin panels against a server started in-process, after one TestClient.connect()
 * before all tests. Panel actions run on the event thread through SwingUtilities, and
 * TestClient.find locates child components by type and index. Each test checks the panel's table
 * or the server, and puts shared server state back afterwards.
 */
package ru.seltevo.bgbilling.kernel.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.seltevo.bgbilling.TestClient.dialog;
import static ru.seltevo.bgbilling.TestClient.find;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import ru.seltevo.bgbilling.TestClient;
import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.admin.apps.client.AppsMonitor;
import ru.seltevo.bgbilling.kernel.admin.client.ErrorLogTable;
import ru.seltevo.bgbilling.kernel.admin.common.service.AdminService;
import ru.seltevo.bgbilling.kernel.admin.mail.client.MailConfigPanel;
import ru.seltevo.bgbilling.kernel.admin.mail.common.service.MailService;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.client.EditorPlugin;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.client.EditorPluginPanelEditor;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.common.PluginItem;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.common.service.PlugincfgService;
import ru.seltevo.common.model.Page;

/**
 * The screens on server tables, driven through their actions against a server started in-process:
 * mail settings edited in the dialog, a plugin edited and saved, the apps monitor; and the error
 * log table control.
 */
class TableScreensTest
{
	@BeforeAll
	static void server()
		throws Exception
	{
		TestClient.connect();
	}

	/**
	 * Scans the model's column for the cell whose text equals value and returns its view row, or
	 * -1 when none matches.
	 */
	private static int rowOf( BGUTable table, int column, String value )
	{
		for( int i = 0; i < table.getRowCount(); i++ )
		{
			// String.valueOf lets numeric cells compare by their text, and a null cell becomes
			// "null".
			if( value.equals( String.valueOf( table.getModel().getValueAt( i, column ) ) ) )
			{
				return i;
			}
		}
		return -1;
	}

	@Test
	@Timeout( 60 )
	void mailValueEditedInDialog()
		throws Exception
	{
		MailConfigPanel panel = new MailConfigPanel();
		// invokeAndWait makes sure the refresh has filled the table before the row lookup below.
		SwingUtilities.invokeAndWait( () -> panel.performAction( "refresh" ) );
		BGUTable table = find( panel, BGUTable.class ).get( 0 );
		int row = rowOf( table, 0, "mail.from.name" );
		table.setRowSelectionInterval( row, row );

		// invokeLater leaves the test thread free, so it can wait for and drive the dialog while
		// the edit action is still running on the event thread.
		SwingUtilities.invokeLater( () -> panel.performAction( "edit" ) );
		// dialog(null) is expected to return the dialog that edit opened. Its first text field
		// holds the key and its second the value.
		JDialog shown = dialog( null );
		SwingUtilities.invokeAndWait( () -> {
			assertEquals( "mail.from.name", find( shown, JTextField.class ).get( 0 ).getText() );
			find( shown, JTextField.class ).get( 1 ).setText( "Касса" );
			find( shown, AbstractButton.class ).stream().filter( b -> "OK".equals( b.getText() ) ).findFirst().orElseThrow().doClick();
		} );
		// The empty task runs only after the events queued by the OK click, so the dialog has
		// closed and the table has updated before the checks.
		SwingUtilities.invokeAndWait( () -> {} );
		try
		{
			assertTrue( !shown.isShowing() );
			assertEquals( "Касса", table.getModel().getValueAt( rowOf( table, 0, "mail.from.name" ), 1 ) );
		}
		finally
		{
			// Restores the sender name whether or not the assertions passed, so later runs start
			// from the same value.
			TestServer.port( MailService.class, 0 ).configParamUpdate( new KeyValue( "mail.from.name", "Биллинг" ) );
		}
	}

	@Test
	@Timeout( 60 )
	void pluginEditedAndSaved()
		throws Exception
	{
		// Any leftover plugin row is removed first, then one enabled plugin is seeded with config
		// x=1 under a pack name that does not exist.
		TestServer.sql( "DELETE FROM plugin WHERE name='screen.plugin'",
			"INSERT INTO plugin (name, title, pack_server, enabled, config) VALUES ('screen.plugin', 'Экранный', 'no.such.pack', 1, 'x=1')" );
		EditorPlugin panel = new EditorPlugin();
		SwingUtilities.invokeAndWait( panel::build );
		BGUTable table = find( panel, BGUTable.class ).get( 0 );
		// Column 3 holds the plugin name. Column 0 holds its id, which is read back below.
		int row = rowOf( table, 3, "screen.plugin" );
		table.setRowSelectionInterval( row, row );
		// Opening the editor, changing it and saving all run in one event-thread task, so no other
		// event can come between the steps.
		SwingUtilities.invokeAndWait( () -> {
			panel.performAction( "edit" );
			EditorPluginPanelEditor editor = find( panel, EditorPluginPanelEditor.class ).get( 0 );
			assertTrue( editor.isVisible() );
			assertEquals( "x=1", find( editor, JTextArea.class ).get( 0 ).getText() );
			// Clearing the first checkbox is expected to show up as enabled=false on the server.
			find( editor, JCheckBox.class ).get( 0 ).setSelected( false );
			find( editor, JTextArea.class ).get( 0 ).setText( "x=2" );
			editor.performAction( "save" );
		} );
		// The result is read back through PlugincfgService, not the table, so it shows that the
		// save reached the server. The plugin row is deleted before the assertions, so a failed
		// assertion still leaves no row behind.
		PluginItem plugin = TestServer.port( PlugincfgService.class, 0 ).getPlugin( Integer.parseInt( (String)table.getModel().getValueAt( row, 0 ) ) );
		TestServer.sql( "DELETE FROM plugin WHERE name='screen.plugin'" );
		assertEquals( false, plugin.isEnabled() );
		assertEquals( "x=2", plugin.getConfig() );
	}

	@Test
	@Timeout( 60 )
	void appsMonitorLoadsParametersOfSelectedApp()
		throws Exception
	{
		AppsMonitor panel = new AppsMonitor();
		SwingUtilities.invokeAndWait( () -> panel.performAction( "refresh" ) );
		@SuppressWarnings( "unchecked" )
		JList<Object> apps = find( panel, JList.class ).get( 0 );
		// The in-process server is expected to list exactly one app.
		assertEquals( 1, apps.getModel().getSize() );
		BGUTable table = find( panel, BGUTable.class ).get( 0 );
		// Selecting the app is what loads its parameters into the table. The "Потоков" row shows
		// they arrived.
		SwingUtilities.invokeAndWait( () -> apps.setSelectedIndex( 0 ) );
		assertTrue( rowOf( table, 0, "Потоков" ) >= 0 );
	}

	@Test
	void errorLogTableShowsEntries()
		throws Exception
	{
		// A mid taken from nanoTime keeps this run's error entry apart from earlier ones. The
		// modulo 1e9 keeps it within int.
		int mid = (int)(System.nanoTime() % 1_000_000_000);
		TestServer.sql( "INSERT INTO error_log (mid, date, hour, title, message) VALUES (" + mid + ", '2024-01-01', 5, 'Сбой', 'текст')" );
		ErrorLogTable table = new ErrorLogTable();
		// The entries are fetched straight from AdminService and handed to the table, so only the
		// control's display and selection are under test.
		table.setData( TestServer.port( AdminService.class, 0 ).errorLogList( mid, null, null, 0, new Page( 1, 10 ) ).getList() );
		table.setRowSelectionInterval( 0, 0 );
		// Column 1 joins the date and the hour column into "dd.MM.yyyy HH:mm": 2024-01-01 with
		// hour 5 becomes "01.01.2024 05:00".
		assertEquals( "01.01.2024 05:00", table.getValueAt( 0, 1 ) );
		assertEquals( "Сбой", table.getSelectedEntry().getTitle() );
	}
}
