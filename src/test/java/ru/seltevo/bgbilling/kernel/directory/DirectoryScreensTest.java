package ru.seltevo.bgbilling.kernel.directory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import ru.seltevo.bgbilling.TestClient;
import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.kernel.contract.balance.common.bean.ReserveType;
import ru.seltevo.bgbilling.kernel.directory.api.client.ClientDirectoryFactory;
import ru.seltevo.bgbilling.kernel.directory.api.client.NumberPatternEditor;
import ru.seltevo.bgbilling.kernel.directory.api.client.ReserveTypesEditor;
import ru.seltevo.bgbilling.kernel.directory.api.client.ScriptNamesEditor;
import ru.seltevo.bgbilling.kernel.directory.api.client.ServiceContractEditor;
import ru.seltevo.bgbilling.kernel.directory.api.client.SimpleEditor;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.common.client.table.BGTableModel;
import ru.seltevo.common.model.IdTitle;

/**
 * The directory screens driven through their actions against the server started in-process; the
 * dialogs they open are answered as a user would: texts typed into their fields, the first button
 * (OK, Yes) pressed.
 */
class DirectoryScreensTest
{
	@BeforeAll
	static void client()
		throws Exception
	{
		TestClient.connect();
	}

	/**
	 * Answers the next dialogs, one a step, each the dialog shown last (and not the one of the step
	 * before): its text fields get the step's texts in order (a null text leaves a field as it is),
	 * then its first button is pressed.
	 */
	static void answer( String[]... steps )
	{
		Thread thread = new Thread( () -> {
			Window previous = null;
			for( String[] texts : steps )
			{
				Window dialog = null;
				while( dialog == null || dialog == previous )
				{
					sleep();
					dialog = null;
					for( Window window : Window.getWindows() )
					{
						dialog = window instanceof Dialog && window.isShowing() ? window : dialog;
					}
				}
				Window target = previous = dialog;
				SwingUtilities.invokeLater( () -> {
					List<JTextComponent> fields = find( target, JTextComponent.class );
					for( int i = 0; i < texts.length; i++ )
					{
						if( texts[i] != null )
						{
							fields.get( i ).setText( texts[i] );
						}
					}
					find( target, JButton.class ).get( 0 ).doClick();
				} );
			}
		} );
		thread.setDaemon( true );
		thread.start();
	}

	static String[] texts( String... texts )
	{
		return texts;
	}

	private static void sleep()
	{
		try
		{
			Thread.sleep( 50 );
		}
		catch( InterruptedException e )
		{
			throw new IllegalStateException( e );
		}
	}

	/**
	 * The enabled and visible components of the type inside the container.
	 */
	static <T extends Component> List<T> find( Container container, Class<T> type )
	{
		return TestClient.find( container, type ).stream().filter( c -> c.isEnabled() && c.isVisible() ).toList();
	}

	private static IdTitle item( JList<IdTitle> list, String title )
	{
		for( int i = 0; i < list.getModel().getSize(); i++ )
		{
			if( title.equals( list.getModel().getElementAt( i ).getTitle() ) )
			{
				list.setSelectedIndex( i );
				return list.getModel().getElementAt( i );
			}
		}
		return null;
	}

	@Test
	@Timeout( 60 )
	void scriptNamesAndServicingPersons()
		throws Exception
	{
		for( SimpleEditor screen : List.of( new ScriptNamesEditor(), new ServiceContractEditor() ) )
		{
			screen.build();
			@SuppressWarnings( "unchecked" )
			JList<IdTitle> list = find( screen, JList.class ).get( 0 );

			answer( texts( "Элемент" ) );
			screen.newItem();
			IdTitle added = item( list, "Элемент" );
			assertTrue( added != null && added.getId() > 0 );

			answer( texts( "Элемент 2" ) );
			screen.editItem();
			assertEquals( added.getId(), item( list, "Элемент 2" ).getId() );

			answer( texts() );
			screen.deleteItem();
			assertEquals( null, item( list, "Элемент 2" ) );
		}
	}

	/**
	 * Selects the row of the table with this title; its cells, or null where there is none.
	 */
	@SuppressWarnings( "unchecked" )
	private static BGUTableRowData row( JTable table, String title )
	{
		BGTableModel<BGUTableRowData> model = (BGTableModel<BGUTableRowData>)table.getModel();
		for( int i = 0; i < table.getRowCount(); i++ )
		{
			table.setRowSelectionInterval( i, i );
			if( title.equals( model.getSelectedRow().optValue( "title" ).orElse( null ) ) )
			{
				return model.getSelectedRow();
			}
		}
		table.clearSelection();
		return null;
	}

	@Test
	@Timeout( 60 )
	void namedNumbers()
		throws Exception
	{
		NumberPatternEditor screen = new NumberPatternEditor();
		screen.build();
		JTable table = find( screen, JTable.class ).get( 0 );

		// a blank title is refused with a message, then the dialog is filled in
		answer( texts( " " ), texts(), texts( "Номер", "к", "5", "4" ) );
		screen.newItem();
		BGUTableRowData row = row( table, "Номер" );
		assertEquals( List.of( "к", "5", "4" ), List.of( row.optValue( "comment" ).get(), row.optValue( "index" ).get(), row.optValue( "countNumber" ).get() ) );

		// the edit dialog shows the record; its index and digit count stay as stored
		answer( texts( "Номер 2", null, "7", "8" ) );
		screen.editItem();
		row = row( table, "Номер 2" );
		assertEquals( List.of( "к", "5", "4" ), List.of( row.optValue( "comment" ).get(), row.optValue( "index" ).get(), row.optValue( "countNumber" ).get() ) );

		answer( texts() );
		screen.deleteItem();
		assertEquals( null, row( table, "Номер 2" ) );
	}

	@Test
	@Timeout( 60 )
	void reserveTypes()
		throws Exception
	{
		ReserveTypesEditor screen = new ReserveTypesEditor();
		screen.build();
		JTable table = find( screen, JTable.class ).get( 0 );

		ClientDirectoryFactory.getDirectory( ReserveType.class, ClientContext.getKernelContext() );
		answer( texts( "Резерв" ) );
		screen.newItem();
		BGUTableRowData row = row( table, "Резерв" );
		assertEquals( "false", row.optValue( "used" ).get() );
		// the directory read before the change is read again after it
		assertEquals( "Резерв", ClientDirectoryFactory.getDirectory( ReserveType.class, ClientContext.getKernelContext() ).getDirectoryItem( row.getId() ).getTitle() );

		answer( texts( "Резерв 2" ) );
		screen.editItem();
		assertEquals( row.getId(), row( table, "Резерв 2" ).getId() );

		answer( texts() );
		screen.deleteItem();
		assertEquals( null, row( table, "Резерв 2" ) );
	}
}
