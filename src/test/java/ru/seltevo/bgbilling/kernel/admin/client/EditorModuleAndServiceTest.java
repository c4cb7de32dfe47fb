package ru.seltevo.bgbilling.kernel.admin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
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

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.client.common.BGConfigEditorPane;
import ru.seltevo.bgbilling.client.common.BGControlPanelPeriodNoB;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.common.ClientContext;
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
	private static EditorModuleAndServiceTabPanel tab;
	private static EditorModuleAndService panel;
	private static JTable modules;
	private static JTable services;

	@BeforeAll
	static void open()
		throws Exception
	{
		String url = TestServer.get().getUrl();
		ClientContext.setServer( url.substring( 0, url.length() - 1 ), "admin" );
		SwingUtilities.invokeAndWait( () -> {
			tab = new EditorModuleAndServiceTabPanel();
			panel = (EditorModuleAndService)tab.getComponent( 0 );
			List<BGUTable> tables = all( panel, BGUTable.class );
			modules = tables.get( 0 );
			services = tables.get( 1 );
		} );
	}

	@Test
	void modules()
		throws Exception
	{
		AtomicInteger events = new AtomicInteger();
		EventSubscriber<UpdateMenuTolbarEvent> subscriber = e -> events.incrementAndGet();
		EventBus.subscribe( UpdateMenuTolbarEvent.class, subscriber );

		SwingUtilities.invokeLater( tab::newItem );
		JDialog editor = dialog( null );
		click( editor, "OK" );
		JDialog error = dialog( editor );
		assertEquals( "Введите название", edt( () -> all( error, JOptionPane.class ).get( 0 ).getMessage() ) );
		answer( error, JOptionPane.OK_OPTION );
		click( editor, "Отмена" );

		String title = "Модуль " + System.nanoTime();
		SwingUtilities.invokeLater( tab::newItem );
		JDialog add = dialog( null );
		edt( () -> {
			all( add, BGTextField.class ).get( 0 ).setText( title );
			all( add, BGUComboBox.class ).get( 0 ).setSelectedItem( new BGInstalledModule().setName( "voice" ) );
			return null;
		} );
		click( add, "OK" );
		until( () -> row( modules, title ) >= 0 );
		assertEquals( "Телефония", edt( () -> modules.getValueAt( row( modules, title ), 2 ) ) );

		select( modules, title );
		SwingUtilities.invokeLater( tab::editItem );
		JDialog rename = dialog( null );
		edt( () -> {
			all( rename, BGTextField.class ).get( 0 ).setText( title + "!" );
			return null;
		} );
		click( rename, "OK" );
		until( () -> row( modules, title + "!" ) >= 0 );

		TestServer.sql( "INSERT INTO module (title, name) VALUES ('" + title + "?', 'unknown')" );
		edt( () -> {
			tab.setData();
			return null;
		} );
		assertEquals( "???", edt( () -> modules.getValueAt( row( modules, title + "?" ), 2 ) ) );
		TestServer.sql( "DELETE FROM module WHERE name='unknown'" );

		select( modules, title + "!" );
		SwingUtilities.invokeLater( tab::deleteItem );
		answer( dialog( null ), JOptionPane.YES_OPTION );
		until( () -> row( modules, title + "!" ) < 0 );
		assertEquals( 3, events.get() );
		EventBus.unsubscribe( UpdateMenuTolbarEvent.class, subscriber );
	}

	@Test
	void services()
		throws Exception
	{
		ModuleService service = TestServer.port( ModuleService.class, 0 );
		String module = "Услуги " + System.nanoTime();
		int mid = service.moduleAdd( "voice", module );
		edt( () -> {
			tab.setData();
			return null;
		} );
		select( modules, module );

		SwingUtilities.invokeLater( () -> panel.performAction( "service.new" ) );
		JDialog add = dialog( null );
		edt( () -> {
			all( add, BGTextField.class ).get( 0 ).setText( "Звонки" );
			all( add, BGUComboBox.class ).get( 0 ).setSelectedItem( 20000 );
			all( add, BGControlPanelPeriodNoB.class ).get( 0 ).setPeriod( new Period( TimeUtils.parseDate( "01.02.2024", "dd.MM.yyyy" ), null ) );
			all( add, JCheckBox.class ).get( 0 ).setSelected( true );
			all( add, BGConfigEditorPane.class ).get( 0 ).setText( "a=1" );
			return null;
		} );
		click( add, "OK" );
		until( () -> row( services, "Звонки" ) >= 0 );
		assertEquals( List.of( "01.02.2024 - ", true, "секунда" ), edt( () -> {
			int row = row( services, "Звонки" );
			return List.of( services.getValueAt( row, 2 ).toString(), services.getValueAt( row, 3 ), services.getValueAt( row, 4 ) );
		} ) );
		assertEquals( "a=1", service.serviceList( mid ).get( 0 ).getConfig() );

		select( services, "Звонки" );
		SwingUtilities.invokeLater( () -> panel.performAction( "service.edit" ) );
		JDialog edit = dialog( null );
		edt( () -> {
			all( edit, BGTextField.class ).get( 0 ).setText( "Минуты" );
			return null;
		} );
		click( edit, "OK" );
		until( () -> row( services, "Минуты" ) >= 0 );

		select( services, "Минуты" );
		SwingUtilities.invokeLater( () -> panel.performAction( "service.copy" ) );
		until( () -> row( services, "Минуты(копия)" ) >= 0 );
		Service copy = service.serviceList( mid ).stream().filter( s -> s.getTitle().equals( "Минуты(копия)" ) ).findFirst().orElseThrow();
		assertEquals( List.of( 20000, true ), List.of( copy.getUnit(), copy.isUsing() ) );

		select( services, "Минуты(копия)" );
		SwingUtilities.invokeLater( () -> panel.performAction( "service.delete" ) );
		answer( dialog( null ), JOptionPane.YES_OPTION );
		until( () -> row( services, "Минуты(копия)" ) < 0 );
		assertEquals( 1, service.serviceList( mid ).size() );
		service.moduleDelete( mid );
	}

	private static <T> T edt( Callable<T> call )
		throws Exception
	{
		Object[] result = new Object[1];
		Exception[] error = new Exception[1];
		SwingUtilities.invokeAndWait( () -> {
			try
			{
				result[0] = call.call();
			}
			catch( Exception e )
			{
				error[0] = e;
			}
		} );
		if( error[0] != null )
		{
			throw error[0];
		}
		@SuppressWarnings( "unchecked" )
		T value = (T)result[0];
		return value;
	}

	private static void until( Callable<Boolean> condition )
		throws Exception
	{
		for( int i = 0; i < 200 && !edt( condition ); i++ )
		{
			Thread.sleep( 50 );
		}
		assertTrue( edt( condition ) );
	}

	/**
	 * Waits for a shown dialog other than the one given.
	 */
	private static JDialog dialog( Window other )
		throws Exception
	{
		JDialog[] found = new JDialog[1];
		until( () -> {
			for( Window window : Window.getWindows() )
			{
				if( window instanceof JDialog dialog && window != other && window.isShowing() )
				{
					found[0] = dialog;
				}
			}
			return found[0] != null;
		} );
		return found[0];
	}

	private static void click( JDialog dialog, String text )
		throws Exception
	{
		AbstractButton button = edt( () -> all( dialog, AbstractButton.class ).stream().filter( b -> text.equals( b.getText() ) ).findFirst().orElseThrow() );
		SwingUtilities.invokeLater( button::doClick );
	}

	private static void answer( JDialog dialog, int option )
		throws Exception
	{
		edt( () -> {
			all( dialog, JOptionPane.class ).get( 0 ).setValue( option );
			return null;
		} );
		until( () -> !dialog.isShowing() );
	}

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

	private static void select( JTable table, String title )
		throws Exception
	{
		edt( () -> {
			int row = row( table, title );
			table.setRowSelectionInterval( row, row );
			return null;
		} );
	}

	private static <T> List<T> all( Container container, Class<T> type )
	{
		List<T> result = new ArrayList<>();
		for( Component component : container.getComponents() )
		{
			if( type.isInstance( component ) )
			{
				result.add( type.cast( component ) );
			}
			if( component instanceof Container child )
			{
				result.addAll( all( child, type ) );
			}
		}
		return result;
	}
}
