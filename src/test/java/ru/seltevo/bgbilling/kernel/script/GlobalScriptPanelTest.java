/*
 * Drives GlobalScriptPanel in a visible JFrame, connected through TestClient, with the script
 * source from GlobalScriptServiceTest.writeScript. Building the frame and acting on components run
 * on the event thread through invokeAndWait. Actions expected to fail run from the test thread
 * instead, so that their modal dialog can be answered. Components are found by type with find,
 * taking the first of each.
 */
package ru.seltevo.bgbilling.kernel.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.seltevo.bgbilling.TestClient.answer;
import static ru.seltevo.bgbilling.TestClient.dialog;
import static ru.seltevo.bgbilling.TestClient.find;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import ru.seltevo.bgbilling.TestClient;
import ru.seltevo.bgbilling.client.common.BGEditor;
import ru.seltevo.bgbilling.client.common.BGUTable;
import ru.seltevo.bgbilling.client.common.field.BGTextField;
import ru.seltevo.bgbilling.kernel.dynamic.client.DynamicClassChooser;
import ru.seltevo.bgbilling.kernel.script.client.GlobalScriptPanel;

/**
 * The global scripts screen against a server started in-process: a link is refused without a
 * class and cannot run unsaved; saved, it is listed, opened by a double click, run (its output in
 * the log area) and deleted.
 */
class GlobalScriptPanelTest
{
	/**
	 * Runs the panel's action off the event thread, so that its error dialog does not block, and
	 * returns the dialog's message, closing it.
	 */
	private static Object error( GlobalScriptPanel panel, String action )
		throws Exception
	{
		panel.performAction( action );
		return answer( dialog( null ), JOptionPane.OK_OPTION );
	}

	private static int rowOf( BGUTable table, String title )
	{
		for( int i = 0; i < table.getRowCount(); i++ )
		{
			if( title.equals( table.getModel().getValueAt( i, 1 ) ) )
			{
				return i;
			}
		}
		return -1;
	}

	@Test
	@Timeout( 90 )
	void saveListRunDelete()
		throws Exception
	{
		// The connection must exist before the panel loads its list with "refresh".
		TestClient.connect();
		String className = GlobalScriptServiceTest.writeScript();
		String title = "Панель " + System.nanoTime();

		GlobalScriptPanel panel = new GlobalScriptPanel();
		JFrame frame = new JFrame( "Глобальные скрипты" );
		SwingUtilities.invokeAndWait( () -> {
			frame.add( panel );
			frame.setSize( 900, 600 );
			frame.setVisible( true );
			panel.performAction( "refresh" );
			// newItem opens the editor for a new link, with no class selected.
			panel.newItem();
		} );
		BGEditor editor = find( panel, BGEditor.class ).get( 0 );
		DynamicClassChooser chooser = find( panel, DynamicClassChooser.class ).get( 0 );
		BGTextField titleField = find( editor, BGTextField.class ).get( 0 );
		BGUTable table = find( panel, BGUTable.class ).get( 0 );
		assertTrue( editor.isVisible() );
		assertEquals( "", chooser.getSelectedClass() );

		SwingUtilities.invokeAndWait( () -> titleField.setText( title ) );
		// Saving without a class is refused, and so is running a script that is not yet saved.
		assertEquals( "Не выбран класс!", error( panel, "ok" ) );
		assertEquals( "Сначала сохраните скрипт!", error( panel, "execute" ) );

		SwingUtilities.invokeAndWait( () -> {
			chooser.setSelectedItem( className );
			panel.performAction( "ok" );
		} );
		// A successful save hides the editor and lists the link; column 1 holds the title and
		// column 2 the class name.
		assertFalse( editor.isVisible() );
		int row = rowOf( table, title );
		assertEquals( className, table.getModel().getValueAt( row, 2 ) );

		SwingUtilities.invokeAndWait( () -> {
			table.setRowSelectionInterval( row, row );
			Rectangle cell = table.getCellRect( row, 1, true );
			// A click count of 2 on the title cell is a double click, which reopens the selected
			// link in the editor with its saved title and class.
			table.dispatchEvent( new MouseEvent( table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
				cell.x + 5, cell.y + 5, 2, false, MouseEvent.BUTTON1 ) );
		} );
		assertTrue( editor.isVisible() );
		assertEquals( title, titleField.getText() );
		assertEquals( className, chooser.getSelectedClass() );

		JTextArea log = find( editor, JTextArea.class ).get( 0 );
		// Presses the editor's button labelled "Выполнить сейчас"; with no parameters the script
		// prints the quiet greeting into the editor's text area.
		SwingUtilities.invokeAndWait( () -> find( editor, javax.swing.JButton.class ).stream()
			.filter( b -> "Выполнить сейчас".equals( b.getText() ) ).findFirst().orElseThrow().doClick() );
		assertEquals( "привет", log.getText().trim() );

		SwingUtilities.invokeAndWait( () -> {
			// deleteItem removes the row selected at 545, so the title is no longer found in the
			// table.
			panel.deleteItem();
			frame.dispose();
		} );
		assertEquals( -1, rowOf( table, title ) );
	}
}
