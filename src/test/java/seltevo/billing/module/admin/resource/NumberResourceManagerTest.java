/*
 * Drives two number-resource screens the way a user would: buttons found by action command or
 * text, private fields reached by reflection, and synthetic mouse events. Swing work goes through
 * edt. An action that opens a modal dialog is started with invokeLater, so the test thread can
 * find and answer the dialog. Each test creates its own categories with unique titles and number
 * prefixes, and deletes its numbers and categories at the end. The order of steps matters: later
 * assertions rely on the reserves, periods and contract use set up earlier.
 */
package seltevo.billing.module.admin.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.seltevo.bgbilling.TestClient.edt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import ru.seltevo.bgbilling.TestClient;
import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.client.MainFrame;
import ru.seltevo.bgbilling.client.common.BGControlPanelPeriodNoB;
import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.common.model.BGUListItem;
import ru.seltevo.bgbilling.kernel.resource.common.bean.NumberResourceItem;
import ru.seltevo.bgbilling.kernel.resource.common.service.NumberResourceService;
import ru.seltevo.common.Utils;
import ru.seltevo.common.client.SelectReserveDateDialog;
import ru.seltevo.common.client.table.BGTableModel;
import ru.seltevo.common.function.TryCall;
import seltevo.billing.module.common.BGComboBox;

/**
 * The number resources screen opened from the main window's menu and driven through its tool bar,
 * filters, popup and dialogs, and the free number picker, against a server started in-process.
 */
class NumberResourceManagerTest
{
	/**
	 * Walks from the object's class up through its superclasses and returns the first declared
	 * field with that name, so a field in a subclass hides one of the same name higher up. The
	 * loop ends only by returning a value.
	 */
	@SuppressWarnings( "unchecked" )
	private static <T> T field( Object owner, String name )
		throws Exception
	{
		for( Class<?> type = owner.getClass(); ; type = type.getSuperclass() )
		{
			try
			{
				Field field = type.getDeclaredField( name );
				// Needed because the screens keep these fields private.
				field.setAccessible( true );
				return (T)field.get( owner );
			}
			catch( NoSuchFieldException e )
			{
				// look in the superclass
			}
		}
	}

	/**
	 * The first component of the type inside root that passes the test, or null.
	 */
	private static <T extends Component> T find( Container root, Class<T> type, Predicate<T> test )
	{
		return TestClient.find( root, type ).stream().filter( test ).findFirst().orElse( null );
	}

	private static AbstractButton button( Container root, String command )
	{
		// Only showing buttons count, because hidden editors can hold buttons with the same
		// command, such as "ok".
		return find( root, AbstractButton.class, b -> command.equals( b.getActionCommand() ) && b.isShowing() );
	}

	private static void click( Container root, String command )
		throws Exception
	{
		edt( () -> button( root, command ).doClick() );
	}

	/**
	 * Waits for the modal window of that type that an action run later opens.
	 */
	private static <T extends Window> T window( Class<T> type )
		throws Exception
	{
		// Polls every 50 ms, up to 200 times, about ten seconds in all.
		for( int i = 0; i < 200; i++ )
		{
			for( Window window : Window.getWindows() )
			{
				// A plain JDialog qualifies only if it holds a JOptionPane, so only message and
				// confirmation dialogs are picked. Subclasses like the reserve date dialog are
				// requested by their own type.
				if( type.isInstance( window ) && window.isShowing() && (type != JDialog.class || find( window, JOptionPane.class, p -> true ) != null) )
				{
					return type.cast( window );
				}
			}
			Thread.sleep( 50 );
		}
		throw new AssertionError( "no " + type.getSimpleName() );
	}

	/**
	 * Answers the message or confirmation dialog that an action run later shows; its message.
	 */
	private static String answer( Runnable action, int option )
		throws Exception
	{
		// invokeLater returns at once; the action then blocks on its modal dialog, and this thread
		// stays free to find and answer it.
		SwingUtilities.invokeLater( action );
		return String.valueOf( TestClient.answer( window( JDialog.class ), option ) );
	}

	private static List<String> rows( NumberResourceManager screen )
	{
		List<String> rows = new ArrayList<>();
		for( int i = 0; i < screen.tableModel.getRowCount(); i++ )
		{
			// Column 2 of the resource table holds the number.
			rows.add( String.valueOf( screen.tableModel.getValueAt( i, 2 ) ) );
		}
		return rows;
	}

	private static List<String> treeRows( NumberResourceManager screen )
	{
		List<String> rows = new ArrayList<>();
		for( int i = 0; i < screen.categoriesTree.getTree().getRowCount(); i++ )
		{
			rows.add( String.valueOf( screen.categoriesTree.getTree().getValueAt( i, 0 ) ) );
		}
		return rows;
	}

	private static String history( NumberResourceManager screen )
	{
		BGTableModel<?> model = screen.historyPanel.tableModel;
		// Row count, then the first row's contract title, contract comment and use period, for
		// example "1: Д-… ООО Ромашка 01.03.2024 - ".
		return model.getRowCount() + ": " + model.getValueAt( 0, 2 ) + " " + model.getValueAt( 0, 3 ) + " " + model.getValueAt( 0, 1 );
	}

	/**
	 * Sets the status and date filters and presses "Вывести"; on the event thread.
	 */
	private static void filter( NumberResourceManager screen, String status, String date )
		throws Exception
	{
		// The status combo is matched by item id, such as "free" or "busy"; it is not matched by
		// displayed text.
		BGComboBox<BGUListItem> box = field( screen, "numberStatusCb" );
		for( int i = 0; i < box.getItemCount(); i++ )
		{
			if( box.getItemAt( i ).getId().equals( status ) )
			{
				box.setSelectedIndex( i );
			}
		}
		((JTextField)field( screen, "onDate" )).setText( date );
		find( screen, AbstractButton.class, b -> "Вывести".equals( b.getText() ) ).doClick();
	}

	private static String show( NumberResourceManager screen, String status, String date )
		throws Exception
	{
		edt( () -> filter( screen, status, date ) );
		// The count label must always agree with the table after each filter.
		assertEquals( String.valueOf( screen.table.getRowCount() ), ((JLabel)field( screen, "countLabel" )).getText() );
		return String.join( ",", rows( screen ) );
	}

	private static void chooseCategory( NumberResourceManager screen, int id )
		throws Exception
	{
		edt( () -> {
			// Setting the id alone does not run the screen's reaction. The synthetic single click
			// makes the screen handle it like a user's choice, which either reloads the table or
			// picks a move target.
			screen.categoriesTree.setSelectedId( id );
			screen.categoriesTree.getTree().dispatchEvent( new MouseEvent( screen.categoriesTree.getTree(), MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1 ) );
		} );
	}

	private static void selectRows( NumberResourceManager screen, String... numbers )
		throws Exception
	{
		edt( () -> {
			screen.table.clearSelection();
			List<String> rows = rows( screen );
			for( String number : numbers )
			{
				// Adds each number's row separately, so several rows can end up selected.
				screen.table.addRowSelectionInterval( rows.indexOf( number ), rows.indexOf( number ) );
			}
		} );
	}

	/**
	 * Opens the row's popup and chooses the item; the reserve date dialog it opens gets the date
	 * and the comment.
	 */
	private static void reserve( NumberResourceManager screen, String number, String item, String date, String comment )
		throws Exception
	{
		selectRows( screen, number );
		// A right-button press flagged as a popup trigger, 2 pixels inside the selected row's
		// rectangle, opens the row's context menu.
		edt( () -> screen.table.dispatchEvent( new MouseEvent( screen.table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5,
			screen.table.getCellRect( screen.table.getSelectedRow(), 0, true ).y + 2, 1, true, MouseEvent.BUTTON3 ) ) );
		// The open popup is the first element of the menu selection path.
		JPopupMenu popup = (JPopupMenu)MenuSelectionManager.defaultManager().getSelectedPath()[0];
		JMenuItem menuItem = find( popup, JMenuItem.class, i -> item.equals( i.getText() ) );
		// Clicked later because the item may open a modal dialog, which would block here.
		SwingUtilities.invokeLater( menuItem::doClick );
		// A null date is used for items that open no dialog, such as "Из резерва".
		if( date != null )
		{
			SelectReserveDateDialog dialog = window( SelectReserveDateDialog.class );
			edt( () -> {
				((JTextField)field( dialog, "date" )).setText( date );
				dialog.setComment( comment );
				button( dialog, "ok" ).doClick();
			} );
		}
		// An empty task on the event thread makes sure events queued by the action are handled
		// before returning.
		edt( () -> {} );
	}

	@Test
	@Timeout( 120 )
	void numberResourcesScreen()
		throws Exception
	{
		NumberResourceService service = TestServer.port( NumberResourceService.class, 0 );
		TestClient.connect();
		String title = "Номера " + System.nanoTime();
		// Parent id 0 makes a top-level category. Its id is then found by the nanoTime-based
		// title, unique per run.
		service.categoryUpdate( 0, 0, title, "" );
		int parent = service.categoryTree().stream().filter( c -> title.equals( c.getTitle() ) ).findFirst().orElseThrow().getId();
		service.categoryUpdate( 0, parent, title + " А", "" );
		// The child's id is taken from the parent's first child in the tree.
		int child = service.categoryTree().stream().filter( c -> c.getId() == parent ).findFirst().orElseThrow().getChildren().get( 0 ).getId();
		// A six-digit prefix, so the numbers read p1, p2, p3 and p9 and do not collide with other
		// runs.
		String p = String.valueOf( 100000 + System.nanoTime() % 900000 );

		MainFrame[] frame = new MainFrame[1];
		edt( () -> {
			// The menu comes from the admin service; every menu is searched and the item "Номерные
			// ресурсы" is clicked wherever it appears.
			frame[0] = new MainFrame( () -> KernelClientHelper.getAdminService( ClientContext.getKernelContext() ).menuAndToolBarGet() );
			frame[0].setVisible( true );
			for( int i = 0; i < frame[0].getJMenuBar().getMenuCount(); i++ )
			{
				JMenuItem item = find( frame[0].getJMenuBar().getMenu( i ).getPopupMenu(), JMenuItem.class, m -> "Номерные ресурсы".equals( m.getText() ) );
				if( item != null )
				{
					item.doClick();
				}
			}
		} );
		NumberResourceManager screen = find( frame[0], NumberResourceManager.class, s -> true );
		// the tree shows every branch: the child category has a row under its parent
		List<String> tree = treeRows( screen );
		assertEquals( "Все категории", tree.get( 0 ) );
		// The child's row comes right after its parent's.
		assertEquals( tree.indexOf( title ) + 1, tree.indexOf( title + " А" ) );

		// add a range and a number
		chooseCategory( screen, child );
		click( screen, "newItem" );
		edt( () -> {
			((JTextField)field( screen, "date" )).setText( "01.01.2024" );
			((JTextField)field( screen, "numbers" )).setText( p + "1-" + p + "3, " + p + "9" );
			button( field( screen, "resourceAddEditor" ), "ok" ).doClick();
		} );
		assertEquals( p + "1," + p + "2," + p + "3," + p + "9", show( screen, "any", "" ) );

		// a contract uses the first number; the second is reserved, then its reserve date changes
		TestServer.sql( "INSERT INTO contract (title, comment, date1) VALUES ('Д-" + p + "', 'ООО Ромашка', '2024-03-01')",
			"INSERT INTO number_resource_use (resource_id, contract_id, date1) SELECT r.id, c.id, '2024-03-01' FROM number_resource r, contract c"
				+ " WHERE r.number='" + p + "1' AND c.title='Д-" + p + "'" );
		// The first call puts p2 in reserve until 30.06; the second changes that date, and the
		// comment, to 31.07.
		reserve( screen, p + "2", "В резерв", "30.06.2024", "ждём" );
		reserve( screen, p + "2", "Изменить дату резерва", "31.07.2024", "ждём ещё" );
		// Row 1 is p2; columns 5 and 6 show the reserve date and comment.
		assertEquals( "31.07.2024 ждём ещё", screen.tableModel.getValueAt( 1, 5 ) + " " + screen.tableModel.getValueAt( 1, 6 ) );
		// the reload after the dialog keeps the category selected in the tree
		assertEquals( title + " А", screen.categoriesTree.getTree().getValueAt( screen.categoriesTree.getTree().getSelectedRow(), 0 ) );

		// the last number's period ends in May
		selectRows( screen, p + "9" );
		click( screen, "editItem" );
		edt( () -> {
			// Components 0 and 2 of the period panel are the start and end date fields.
			BGControlPanelPeriodNoB period = field( screen, "resourcePeriod" );
			((JTextField)period.getComponent( 0 )).setText( "01.01.2024" );
			((JTextField)period.getComponent( 2 )).setText( "01.05.2024" );
			button( field( screen, "resourcePeriodChangeEditor" ), "ok" ).doClick();
		} );
		// Row 3 is p9; column 1 shows its period.
		assertEquals( "01.01.2024 - 01.05.2024", screen.tableModel.getValueAt( 3, 1 ) );

		// TryCall wraps filter's checked exception so it can run as a Runnable. Option 0 closes
		// the message.
		assertEquals( "Свободные или занятые номера можно получить только на дату!", answer( () -> TryCall.call( () -> filter( screen, "free", "" ) ), 0 ) );
		// On 01.04.2024, p1 is used from 01.03 and p2 is reserved until 31.07, so p3 and p9 are
		// free; p9's period runs until 01.05.
		assertEquals( p + "3," + p + "9", show( screen, "free", "01.04.2024" ) );
		assertEquals( p + "1", show( screen, "busy", "01.04.2024" ) );
		assertEquals( "Д-" + p + " ООО Ромашка", screen.tableModel.getValueAt( 0, 3 ) + " " + screen.tableModel.getValueAt( 0, 4 ) );
		assertEquals( p + "1", show( screen, "lastuse", "01.01.2024" ) );
		assertEquals( p + "2", show( screen, "reserved", "01.04.2024" ) );
		// The combined filters join the reserved p2 to the free numbers, and to the busy p1.
		assertEquals( p + "2," + p + "3," + p + "9", show( screen, "free_reserve", "01.04.2024" ) );
		assertEquals( p + "1," + p + "2", show( screen, "busy_reserve", "01.04.2024" ) );

		// a double click shows the use history; synchronizing ends the use with the contract
		show( screen, "any", "" );
		selectRows( screen, p + "1" );
		edt( () -> {
			// A double click on p1 opens its use history.
			screen.table.dispatchEvent( new MouseEvent( screen.table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false, MouseEvent.BUTTON1 ) );
		} );
		edt( () -> {} );
		assertTrue( screen.historyPanel.isVisible() );
		assertEquals( "1: Д-" + p + " ООО Ромашка 01.03.2024 - ", history( screen ) );
		TestServer.sql( "UPDATE contract SET date2='2024-04-15' WHERE title='Д-" + p + "'" );
		// After the contract ends on 15.04, the sync copies that end date into the number's use,
		// as the reloaded history shows.
		assertEquals( "Синхронизовать занятые ресурсы?", answer( () -> find( screen, AbstractButton.class, b -> "Синхронизировать занятые".equals( b.getText() ) ).doClick(),
			JOptionPane.YES_OPTION ) );
		// The history is reloaded explicitly so it shows the synced end date.
		edt( screen.historyPanel::setData );
		assertEquals( "1: Д-" + p + " ООО Ромашка 01.03.2024 - 15.04.2024", history( screen ) );

		reserve( screen, p + "2", "Из резерва", null, null );
		assertEquals( "", show( screen, "reserved", "01.04.2024" ) );

		// move two numbers to the parent: the click on the tree chooses the target only
		show( screen, "any", "" );
		selectRows( screen, p + "3", p + "9" );
		// Move mode: the next tree click picks the target. The table still shows the four child
		// numbers until "ok".
		click( screen, "moveItem" );
		chooseCategory( screen, parent );
		assertEquals( 4, screen.table.getRowCount() );
		click( field( screen, "categoryChangeEditor" ), "ok" );
		// After the move the table shows the parent's numbers, which are now p3 and p9.
		assertEquals( p + "3," + p + "9", String.join( ",", rows( screen ) ) );
		// Cancel leaves move mode: a click on the tree shows that category again
		click( screen, "moveItem" );
		click( field( screen, "categoryChangeEditor" ), "cancel" );
		chooseCategory( screen, child );
		// p1 and p2 remain in the child.
		assertEquals( p + "1," + p + "2", String.join( ",", rows( screen ) ) );

		// delete after confirmation, here and in the parent
		selectRows( screen, p + "1", p + "2" );
		// The confirmation is answered yes, and both selected numbers are removed.
		assertEquals( "Удалить ресурс(ы)?", answer( screen::deleteItem, JOptionPane.YES_OPTION ) );
		assertEquals( 0, screen.table.getRowCount() );
		chooseCategory( screen, parent );
		selectRows( screen, p + "3", p + "9" );
		answer( screen::deleteItem, JOptionPane.YES_OPTION );
		assertEquals( 0, screen.table.getRowCount() );
		edt( () -> frame[0].dispose() );
		// The child is deleted before its parent.
		service.categoryDelete( child );
		service.categoryDelete( parent );
	}

	@Test
	@Timeout( 60 )
	void freeNumberPicker()
		throws Exception
	{
		NumberResourceService service = TestServer.port( NumberResourceService.class, 0 );
		TestClient.connect();
		String title = "Выбор " + System.nanoTime();
		service.categoryUpdate( 0, 0, title, "" );
		int category = service.categoryTree().stream().filter( c -> title.equals( c.getTitle() ) ).findFirst().orElseThrow().getId();
		String p = String.valueOf( 100000 + System.nanoTime() % 900000 );
		// Four numbers p1-p4; p2 gets a reserve until 2030, so it is not free on the picker's
		// date.
		service.resourceAdd( category, new SimpleDateFormat( "dd.MM.yyyy" ).parse( "01.01.2024" ), p + "1-" + p + "4" );
		// The range p2..p2 returns just that number, to get its id.
		String reserved = String.valueOf( service.resourceTable( category, "any", null, p + "2", p + "2" ).get( 0 ).getId() );
		service.setReserveDate( Integer.parseInt( reserved ), new SimpleDateFormat( "dd.MM.yyyy" ).parse( "01.01.2030" ), "" );

		List<String> commands = new ArrayList<>();
		NumberResourceSelectPanel panel = new NumberResourceSelectPanel();
		JFrame frame = new JFrame();
		edt( () -> {
			frame.add( panel );
			frame.setSize( 800, 500 );
			frame.setVisible( true );
			panel.init( 0 );
			// Records every action command the panel fires.
			panel.setActionListener( e -> commands.add( e.getActionCommand() ) );
			((ResourceCategoriesTreePanel)field( panel, "categoriesTree" )).setSelectedId( category );
			((JTextField)field( panel, "fromNumber" )).setText( p + "1" );
			((JTextField)field( panel, "toNumber" )).setText( p + "3" );
			((JTextField)field( panel, "date" )).setText( "01.04.2024" );
			find( panel, AbstractButton.class, b -> "Вывести".equals( b.getText() ) ).doClick();
		} );
		JList<BGUListItem> list = field( panel, "result" );
		// The range p1..p3 on 01.04.2024 leaves p1 and p3 because p2 is reserved; the count label
		// shows 2.
		assertEquals( "[" + p + "1, " + p + "3] 2", List.of( list.getModel().getElementAt( 0 ), list.getModel().getElementAt( 1 ) ) + " "
			+ ((JLabel)field( panel, "countLabel" )).getText() );
		// "ok" with nothing selected shows a message instead of firing "ok".
		assertEquals( "Не выбран номер", answer( () -> button( panel, "ok" ).doClick(), 0 ) );
		edt( () -> {
			list.setSelectedIndex( 1 );
			button( panel, "ok" ).doClick();
		} );
		// After p3 is chosen, "ok" fires exactly once and getNumber returns p3.
		assertEquals( "[ok] " + p + "3", commands + " " + panel.getNumber() );

		edt( frame::dispose );
		// All numbers of the category are deleted in one call, their ids joined by commas.
		service.resourceDelete( Utils.toString( service.resourceTable( category, "any", null, "", "" ).stream().map( NumberResourceItem::getId ).toList(), "," ) );
		service.categoryDelete( category );
	}
}
