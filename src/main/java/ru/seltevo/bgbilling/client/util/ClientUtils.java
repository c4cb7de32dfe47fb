/*
 * Helpers of the Swing client: icons from the class path, error dialogs, list and combo box
 * shortcuts and the older panels' XML answers.
 */
package ru.seltevo.bgbilling.client.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.net.URL;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.seltevo.bgbilling.client.common.table.tree.DefaultTreeTableModel;
import ru.seltevo.bgbilling.client.common.table.tree.JTreeTable;
import ru.seltevo.bgbilling.client.common.table.tree.TreeNode;
import ru.seltevo.bgbilling.common.model.BGUListItem;
import ru.seltevo.common.XMLUtils;
import ru.seltevo.common.client.BGSwingUtilites;

public class ClientUtils
{
	/**
	 * The icon at path on the class path (with or without a leading slash), or null where there
	 * is none.
	 */
	public static ImageIcon getIcon( String path )
	{
		URL url = ClientUtils.class.getResource( path.startsWith( "/" ) ? path : "/" + path );
		return url == null ? null : new ImageIcon( url );
	}

	/**
	 * Shows the message in an error dialog; off the event thread the dialog is shown later and
	 * the caller does not wait.
	 */
	public static void showErrorMessageDialog( String message )
	{
		Runnable show = () -> JOptionPane.showMessageDialog( JOptionPane.getRootFrame(), message, "Ошибка", JOptionPane.ERROR_MESSAGE );
		if( SwingUtilities.isEventDispatchThread() )
		{
			show.run();
		}
		else
		{
			SwingUtilities.invokeLater( show );
		}
	}

	public static void showErrorMessageDialog( Throwable e )
	{
		e.printStackTrace();
		showErrorMessageDialog( e.getMessage() != null ? e.getMessage() : e.toString() );
	}

	/**
	 * Asks whether to delete the named thing; true on Yes.
	 */
	public static boolean confirmDelete( String subject )
	{
		return JOptionPane.showConfirmDialog( JOptionPane.getRootFrame(), "Удалить " + subject + "?", "Удаление",
											  JOptionPane.YES_NO_OPTION ) == JOptionPane.YES_OPTION;
	}

	/**
	 * A left double click on a table row sends an "open" event to the listener.
	 */
	public static void addOpenAction( JTable table, ActionListener listener )
	{
		BGSwingUtilites.handleLDMouseClicked( table, e -> listener.actionPerformed( new ActionEvent( table, ActionEvent.ACTION_PERFORMED, "open" ) ) );
	}

	/**
	 * The resource bundle name of a panel: the package of its class.
	 */
	public static String getRBName( Object panel )
	{
		return panel.getClass().getPackageName();
	}

	/**
	 * Components sharing one place: showing one of them hides the others.
	 */
	public static void addOnlyOneShownListener( JComponent... components )
	{
		for( JComponent component : components )
		{
			component.addComponentListener( new ComponentAdapter()
			{
				@Override
				public void componentShown( ComponentEvent e )
				{
					for( JComponent other : components )
					{
						if( other != component )
						{
							other.setVisible( false );
						}
					}
				}
			} );
		}
	}

	/**
	 * The id of the selected list item, or null with nothing selected.
	 */
	public static String getIdFromList( JList<BGUListItem> list )
	{
		BGUListItem item = list.getSelectedValue();
		return item == null ? null : item.getId();
	}

	/**
	 * The id of the selected combo box item, or null with nothing selected.
	 */
	public static String getIdFromComboBox( JComboBox<? extends BGUListItem> box )
	{
		BGUListItem item = (BGUListItem)box.getSelectedItem();
		return item == null ? null : item.getId();
	}

	/**
	 * The text of an element whose child elements are lines, one line each, or its own text;
	 * "" for no element.
	 */
	public static String linesToString( Element element )
	{
		if( element == null )
		{
			return "";
		}
		List<String> lines = XMLUtils.selectElements( element, "*" ).stream().map( Element::getTextContent ).toList();
		return lines.isEmpty() ? element.getTextContent() : String.join( "\n", lines );
	}

	/**
	 * The tool tip of a tree table row tells the code (id) of its node.
	 */
	public static void addShowCodeListener( JTreeTable table, DefaultTreeTableModel<?> model )
	{
		table.addMouseMotionListener( new MouseMotionAdapter()
		{
			@Override
			public void mouseMoved( MouseEvent e )
			{
				TreePath path = table.getTree().getPathForRow( table.rowAtPoint( e.getPoint() ) );
				table.setToolTipText( path == null ? null : "Код: " + ((TreeNode<?>)path.getLastPathComponent()).id );
			}
		} );
	}

	/**
	 * Whether a server answer reports success: its root's status attribute, where present, is
	 * "ok". Otherwise the root's text is shown as the error.
	 */
	public static boolean checkStatus( Document doc )
	{
		Element root = doc == null ? null : doc.getDocumentElement();
		if( root == null )
		{
			return false;
		}
		if( !root.hasAttribute( "status" ) || "ok".equals( root.getAttribute( "status" ) ) )
		{
			return true;
		}
		showErrorMessageDialog( root.getTextContent() );
		return false;
	}
}
