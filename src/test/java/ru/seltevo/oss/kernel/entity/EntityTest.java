/*
 * Runs against a server started by TestServer, with rows inserted directly by SQL under ids
 * counted from UNIQUE. Data goes in through SQL or the service ports, and the results are read
 * back from the Swing tables and the services. The first test drives the list-attribute screen
 * through named actions. The other two call EntityService and TableService directly.
 */
package ru.seltevo.oss.kernel.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.seltevo.bgbilling.TestClient.answer;
import static ru.seltevo.bgbilling.TestClient.dialog;
import static ru.seltevo.bgbilling.TestClient.find;
import static ru.seltevo.bgbilling.TestClient.waitFor;
import static ru.seltevo.bgbilling.TestServer.UNIQUE;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestClient;
import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.client.common.BGEditor;
import ru.seltevo.bgbilling.client.common.field.BGTextField;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.service.TableService;
import ru.seltevo.oss.kernel.entity.client.EntitySpecAttrLinkPanel;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpecAttrListItem;
import ru.seltevo.oss.kernel.entity.common.service.EntityService;

/**
 * The list attribute screen driven through its actions against the published services, and the
 * entity specification table through TableService.
 */
class EntityTest
{
	/**
	 * Reads one column of the displayed rows as strings, top to bottom; String.valueOf turns a
	 * null cell into "null".
	 */
	private static List<String> column( JTable table, int column )
	{
		List<String> result = new ArrayList<>();
		for( int i = 0; i < table.getRowCount(); i++ )
		{
			result.add( String.valueOf( table.getValueAt( i, column ) ) );
		}
		return result;
	}

	/**
	 * Column 0 shows the id as text, so the id is matched against that column and only its row is
	 * selected.
	 */
	private static void select( JTable table, String id )
	{
		int row = column( table, 0 ).indexOf( id );
		table.setRowSelectionInterval( row, row );
	}

	@Test
	void listAttributesEditItemsSaveAttribute()
		throws Exception
	{
		// One attribute of type 3 and one of type 1; the panel is expected to list only the first.
		TestServer.sql( "INSERT INTO entity_spec_attr (id, title, type) VALUES (" + UNIQUE + ", 'Список', 3), (" + (UNIQUE + 1) + ", 'Текст', 1)" );
		TestClient.connect();
		EntitySpecAttrLinkPanel panel = new EntitySpecAttrLinkPanel();
		JFrame frame = new JFrame();
		// invokeAndWait makes sure the panel is shown before its components are searched.
		SwingUtilities.invokeAndWait( () -> {
			frame.add( panel );
			frame.setSize( 600, 500 );
			frame.setVisible( true );
		} );
		JTable attrs = find( panel, JTable.class ).get( 0 );
		panel.performAction( "refresh" );
		// The refresh loads the list in the background, so the test polls until the row appears.
		waitFor( () -> column( attrs, 0 ).contains( String.valueOf( UNIQUE ) ) );
		assertFalse( column( attrs, 0 ).contains( String.valueOf( UNIQUE + 1 ) ) );

		// a double click opens the attribute's item editor
		select( attrs, String.valueOf( UNIQUE ) );
		// Click count 2 at point (5, 5) makes this a double click.
		attrs.dispatchEvent( new MouseEvent( attrs, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1 ) );
		// The two editors are taken in the order find returns them: the attribute editor first,
		// then the item editor.
		BGEditor attrEditor = find( panel, BGEditor.class ).get( 0 );
		BGEditor listEditor = find( panel, BGEditor.class ).get( 1 );
		JTable items = find( attrEditor, JTable.class ).get( 0 );
		BGTextField title = find( listEditor, BGTextField.class ).get( 0 );
		assertTrue( attrEditor.isVisible() );
		// A freshly inserted attribute has no list items.
		assertEquals( List.of(), column( items, 1 ) );

		// Each pass adds one item: "new" clears the form, the title is typed, and "ok" saves and
		// hides the item editor.
		for( String text : new String[] { "б", "в" } )
		{
			listEditor.performAction( "new" );
			title.setText( text );
			listEditor.performAction( "ok" );
		}
		assertEquals( List.of( "б", "в" ), column( items, 1 ) );
		assertFalse( listEditor.isVisible() );

		items.setRowSelectionInterval( 0, 0 );
		// "edit" loads the selected row's title into the form, so the old value can be checked
		// before it is changed.
		listEditor.performAction( "edit" );
		assertEquals( "б", title.getText() );
		title.setText( "а" );
		listEditor.performAction( "ok" );
		assertEquals( List.of( "а", "в" ), column( items, 1 ) );

		// delete asks first: the confirmation is answered yes
		items.setRowSelectionInterval( 1, 1 );
		// The confirmation is modal and blocks whoever runs the action, so the action runs on its
		// own thread while this thread answers.
		Thread delete = new Thread( () -> listEditor.performAction( "delete" ) );
		delete.start();
		JDialog confirm = dialog( null );
		// after the dialog's own shown event, which resets its answer
		Thread.sleep( 300 );
		answer( confirm, JOptionPane.YES_OPTION );
		delete.join();
		assertEquals( List.of( "а" ), column( items, 1 ) );
		// The deletion must also be visible through the service, not only in the table.
		assertEquals( List.of( "а" ), TestServer.port( EntityService.class, 0 ).entitySpecAttrListItemList( UNIQUE ).stream().map( i -> i.getTitle() ).toList() );

		// closing saves the attribute as it was opened, over a change made meanwhile, and reloads the attributes
		TestServer.sql( "UPDATE entity_spec_attr SET title='Другое' WHERE id=" + UNIQUE,
			"INSERT INTO entity_spec_attr (id, title, type) VALUES (" + (UNIQUE + 2) + ", 'Новый', 3)" );
		attrEditor.performAction( "close" );
		assertFalse( attrEditor.isVisible() );
		waitFor( () -> column( attrs, 0 ).contains( String.valueOf( UNIQUE + 2 ) ) );
		// The title is "Список" again because closing wrote back the copy opened earlier,
		// replacing "Другое".
		assertTrue( column( attrs, 1 ).contains( "Список" ) );

		// the main window's tool bar opens the selected attribute too
		panel.editItem();
		assertTrue( attrEditor.isVisible() );
		frame.dispose();
	}

	@Test
	void itemsOfAnotherAttributeUntouched()
		throws Exception
	{
		// Calls the service without the screen: id -1 creates an item under attribute UNIQUE+3 and
		// the call returns the new id.
		EntityService service = TestServer.port( EntityService.class, 0 );
		int id = service.entitySpecAttrListItemUpdate( UNIQUE + 3, (EntitySpecAttrListItem)new EntitySpecAttrListItem().setId( -1 ).setTitle( "а" ) );
		// The update and delete name that item's id but a different attribute. The final list
		// shows the item is unchanged under its own attribute.
		service.entitySpecAttrListItemUpdate( UNIQUE + 4, (EntitySpecAttrListItem)new EntitySpecAttrListItem().setId( id ).setTitle( "б" ) );
		service.entitySpecAttrListItemDelete( UNIQUE + 4, id );
		assertEquals( List.of( "а" ), service.entitySpecAttrListItemList( UNIQUE + 3 ).stream().map( i -> i.getTitle() ).toList() );
	}

	@Test
	void specTable()
		throws Exception
	{
		TestServer.sql( "INSERT INTO entity_spec (id, title, entity_title_macros, comment) VALUES (" + UNIQUE + ", 'Спец', 'шаблон', 'комм')" );
		// Reads the EntitySpecDto source of the "kernel" module, keeps the row whose "id" value
		// equals UNIQUE, and takes its values in column order.
		List<String> row = TestServer.port( TableService.class, 0 ).tableDataSourceGet( "kernel", 0, "EntitySpecDto", new BGUTableParams() ).getRows().stream()
			.filter( r -> String.valueOf( UNIQUE ).equals( r.optValue( "id" ).orElse( null ) ) ).findFirst().orElseThrow().getValues().stream()
			.map( v -> v.getValue() ).toList();
		// The expected order is id, title, name macros, comment.
		assertEquals( List.of( String.valueOf( UNIQUE ), "Спец", "шаблон", "комм" ), row );
	}
}
