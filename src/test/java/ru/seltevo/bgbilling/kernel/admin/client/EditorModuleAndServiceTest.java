/*
 * Builds the editor tab once on the EDT and keeps its two tables, modules first and services
 * second, in static fields both tests use. Each action is started with invokeLater so the modal
 * dialog it opens does not block the test thread; the test then waits for that dialog with
 * TestClient.dialog, fills its fields through edt and presses its buttons through click. Table
 * updates are polled with waitFor because they land after the dialog closes. Titles carry
 * System.nanoTime, so rows left by earlier runs in the same database don't collide with them.
 */
package ru.seltevo.bgbilling.kernel.admin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ru.seltevo.bgbilling.TestClient.answer;
import static ru.seltevo.bgbilling.TestClient.dialog;
import static ru.seltevo.bgbilling.TestClient.edt;
import static ru.seltevo.bgbilling.TestClient.find;
import static ru.seltevo.bgbilling.TestClient.waitFor;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.bushe.swing.event.EventBus;
import org.bushe.swing.event.EventSubscriber;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import ru.seltevo.bgbilling.TestClient;
import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.client.common.BGConfigEditorPane;
import ru.seltevo.bgbilling.client.common.BGControlPanelPeriodNoB;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.common.field.BGTextField;
import ru.seltevo.bgbilling.client.event.UpdateMenuTolbarEvent;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGInstalledModule;
import ru.seltevo.bgbilling.kernel.module.common.bean.Service;
import ru.seltevo.bgbilling.kernel.module.common.service.ModuleService;
import ru.seltevo.common.TimeUtils;
import ru.seltevo.common.client.BGUComboBox;
import ru.seltevo.common.model.Period;

/**
 * The screen "Редактор модулей и услуг" driven through its actions and dialogs against a server
 * started in-process: module instances and the services of one.
 */
@Timeout( 120 )
class EditorModuleAndServiceTest
{
	/**
	 * Set once in open and shared by both tests; the order of the found tables decides which table
	 * is which.
	 */
	private static EditorModuleAndServiceTabPanel tab;
	private static EditorModuleAndService panel;
	private static JTable modules;
	private static JTable services;

	@BeforeAll
	static void open()
		throws Exception
	{
		TestClient.connect();
		SwingUtilities.invokeAndWait( () -> {
			tab = new EditorModuleAndServiceTabPanel();
			// The editor is the tab panel's first child component.
			panel = (EditorModuleAndService)tab.getComponent( 0 );
			List<BGUTable> tables = find( panel, BGUTable.class );
			modules = tables.get( 0 );
			services = tables.get( 1 );
		} );
	}

	@Test
	void modules()
		throws Exception
	{
		AtomicInteger events = new AtomicInteger();
		// Counts menu update events; add, rename and delete each publish one, while the cancelled
		// add and the reload after the direct insert publish none, which gives the expected 3.
		EventSubscriber<UpdateMenuTolbarEvent> subscriber = e -> events.incrementAndGet();
		EventBus.subscribe( UpdateMenuTolbarEvent.class, subscriber );

		SwingUtilities.invokeLater( tab::newItem );
		JDialog editor = dialog( null );
		// OK with an empty title shows a message owned by the editor, so dialog( editor ) waits
		// for that one and not the editor itself.
		click( editor, "OK" );
		assertEquals( "Введите название", answer( dialog( editor ), JOptionPane.OK_OPTION ) );
		// Cancel then closes the editor without adding a module.
		click( editor, "Отмена" );

		String title = "Модуль " + System.nanoTime();
		SwingUtilities.invokeLater( tab::newItem );
		JDialog add = dialog( null );
		edt( () -> {
			find( add, BGTextField.class ).get( 0 ).setText( title );
			// The combo gets a new bean carrying only the name voice, and column 2 later shows its
			// title Телефония.
			find( add, BGUComboBox.class ).get( 0 ).setSelectedItem( new BGInstalledModule().setName( "voice" ) );
		} );
		click( add, "OK" );
		waitFor( () -> row( modules, title ) >= 0 );
		assertEquals( "Телефония", edt( () -> modules.getValueAt( row( modules, title ), 2 ) ) );

		select( modules, title );
		SwingUtilities.invokeLater( tab::editItem );
		JDialog rename = dialog( null );
		edt( () -> find( rename, BGTextField.class ).get( 0 ).setText( title + "!" ) );
		click( rename, "OK" );
		waitFor( () -> row( modules, title + "!" ) >= 0 );

		// A module row whose name matches no installed module is shown with ??? in column 2; it is
		// deleted again so later reloads don't list it.
		TestServer.sql( "INSERT INTO module (title, name) VALUES ('" + title + "?', 'unknown')" );
		edt( tab::setData );
		assertEquals( "???", edt( () -> modules.getValueAt( row( modules, title + "?" ), 2 ) ) );
		TestServer.sql( "DELETE FROM module WHERE name='unknown'" );

		select( modules, title + "!" );
		SwingUtilities.invokeLater( tab::deleteItem );
		answer( dialog( null ), JOptionPane.YES_OPTION );
		waitFor( () -> row( modules, title + "!" ) < 0 );
		// Unsubscribed at the end so other tests publishing the event don't change this count.
		assertEquals( 3, events.get() );
		EventBus.unsubscribe( UpdateMenuTolbarEvent.class, subscriber );
	}

	@Test
	void services()
		throws Exception
	{
		ModuleService service = TestServer.port( ModuleService.class, 0 );
		String module = "Услуги " + System.nanoTime();
		// The module for the services is added directly through the service, and setData reloads
		// the table so it can be selected.
		int mid = service.moduleAdd( "voice", module );
		edt( tab::setData );
		select( modules, module );

		// Service actions are reached by their command names on the panel.
		SwingUtilities.invokeLater( () -> panel.performAction( "service.new" ) );
		JDialog add = dialog( null );
		edt( () -> {
			find( add, BGTextField.class ).get( 0 ).setText( "Звонки" );
			// The table shows this unit as секунда in column 4, and the copy later keeps it.
			find( add, BGUComboBox.class ).get( 0 ).setSelectedItem( 20000 );
			// A period with no end is shown in column 2 as the start date followed by a dash and
			// nothing after it.
			find( add, BGControlPanelPeriodNoB.class ).get( 0 ).setPeriod( new Period( TimeUtils.parseDate( "01.02.2024", "dd.MM.yyyy" ), null ) );
			// This check box sets the flag shown in column 3 and read back as isUsing.
			find( add, JCheckBox.class ).get( 0 ).setSelected( true );
			find( add, BGConfigEditorPane.class ).get( 0 ).setText( "a=1" );
		} );
		click( add, "OK" );
		waitFor( () -> row( services, "Звонки" ) >= 0 );
		// The added row is selected after the reload.
		assertEquals( "Звонки", edt( () -> services.getValueAt( services.getSelectedRow(), 1 ) ) );
		assertEquals( List.of( "01.02.2024 - ", true, "секунда" ), edt( () -> {
			int row = row( services, "Звонки" );
			return List.of( services.getValueAt( row, 2 ).toString(), services.getValueAt( row, 3 ), services.getValueAt( row, 4 ) );
		} ) );
		// The config text is not in the table, so it is read back through the service; the module
		// is new, so its only service is this one.
		assertEquals( "a=1", service.serviceList( mid ).get( 0 ).getConfig() );

		select( services, "Звонки" );
		SwingUtilities.invokeLater( () -> panel.performAction( "service.edit" ) );
		JDialog edit = dialog( null );
		edt( () -> find( edit, BGTextField.class ).get( 0 ).setText( "Минуты" ) );
		click( edit, "OK" );
		waitFor( () -> row( services, "Минуты" ) >= 0 );

		select( services, "Минуты" );
		SwingUtilities.invokeLater( () -> panel.performAction( "service.copy" ) );
		// Copying appends (копия) to the title, selects the new row and keeps the unit and the
		// flag, as the next lines check.
		waitFor( () -> row( services, "Минуты(копия)" ) >= 0 );
		assertEquals( "Минуты(копия)", edt( () -> services.getValueAt( services.getSelectedRow(), 1 ) ) );
		Service copy = service.serviceList( mid ).stream().filter( s -> s.getTitle().equals( "Минуты(копия)" ) ).findFirst().orElseThrow();
		assertEquals( List.of( 20000, true ), List.of( copy.getUnit(), copy.isUsing() ) );

		select( services, "Минуты(копия)" );
		SwingUtilities.invokeLater( () -> panel.performAction( "service.delete" ) );
		answer( dialog( null ), JOptionPane.YES_OPTION );
		waitFor( () -> row( services, "Минуты(копия)" ) < 0 );
		// After deleting the copy only the renamed original is left.
		assertEquals( 1, service.serviceList( mid ).size() );
		// Removes the module added for this test.
		service.moduleDelete( mid );
	}

	/**
	 * Finds the button with exactly this text on the EDT, failing if none has it, and clicks it
	 * later through invokeLater, so a modal dialog the click opens does not block the caller.
	 */
	private static void click( JDialog dialog, String text )
		throws Exception
	{
		AbstractButton button = edt( () -> find( dialog, AbstractButton.class ).stream().filter( b -> text.equals( b.getText() ) ).findFirst().orElseThrow() );
		SwingUtilities.invokeLater( button::doClick );
	}

	/**
	 * Linear search of column 1 for the title: the index of the first match, or -1 when no row has
	 * it, which callers use in waitFor to see a row appear or vanish.
	 */
	private static int row( JTable table, String title )
	{
		for( int i = 0; i < table.getRowCount(); i++ )
		{
			if( title.equals( table.getValueAt( i, 1 ) ) )
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Selects the single row with this title on the EDT; the title must be in the table, since a
	 * missing one gives row -1.
	 */
	private static void select( JTable table, String title )
		throws Exception
	{
		edt( () -> {
			int row = row( table, title );
			table.setRowSelectionInterval( row, row );
		} );
	}
}
