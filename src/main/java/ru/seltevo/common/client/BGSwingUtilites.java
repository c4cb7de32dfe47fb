/*
 * Swing shortcuts shared by the client's panels: borders, toolbars and mouse handling.
 */
package ru.seltevo.common.client;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.Consumer;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import ru.seltevo.bgbilling.client.common.BGTitleBorder;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.common.model.ListItem;

public class BGSwingUtilites
{
	public static <T extends JComponent> T wrapEmptyBorder( T component )
	{
		component.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
		return component;
	}

	/**
	 * Puts the component in a titled border.
	 */
	public static <T extends JComponent> T wrapBorder( T component, String title )
	{
		component.setBorder( new BGTitleBorder( title ) );
		return component;
	}

	public static JScrollPane wrapScrollPane( JComponent component, int width, int height )
	{
		JScrollPane pane = new JScrollPane( component );
		pane.setPreferredSize( new Dimension( width, height ) );
		return pane;
	}

	/**
	 * Puts buttons for the panel's new, edit, delete and refresh actions (those it has) on the
	 * tool bar.
	 */
	public static void buildToolBar( JToolBar toolBar, AbstractBGUPanel<?, ?> panel )
	{
		buildToolBar( toolBar, panel, new String[] { "new", "edit", "delete", "refresh" } );
	}

	/**
	 * Puts buttons for the panel's actions of these names on the tool bar; "separator" puts a
	 * separator.
	 */
	public static void buildToolBar( JToolBar toolBar, AbstractBGUPanel<?, ?> panel, String[] names )
	{
		for( String name : names )
		{
			Action action = panel.getAction( name );
			if( "separator".equals( name ) )
			{
				toolBar.addSeparator();
			}
			else if( action != null )
			{
				toolBar.add( action );
			}
		}
	}

	/**
	 * A left double click on the component runs the panel's "edit" action.
	 */
	public static void handleEdit( Component component, AbstractBGUPanel<?, ?> panel )
	{
		handleEdit( component, panel, "edit" );
	}

	public static void handleEdit( Component component, AbstractBGUPanel<?, ?> panel, String actionName )
	{
		handleLDMouseClicked( component, e -> panel.performAction( actionName ) );
	}

	/**
	 * Calls the handler on a left double click on the component.
	 */
	public static void handleLDMouseClicked( Component component, Consumer<MouseEvent> handler )
	{
		handleMouseClicked( component, e -> {
			if( SwingUtilities.isLeftMouseButton( e ) && e.getClickCount() == 2 )
			{
				handler.accept( e );
			}
		} );
	}

	public static void handleMouseClicked( Component component, Consumer<MouseEvent> handler )
	{
		component.addMouseListener( new MouseAdapter()
		{
			@Override
			public void mouseClicked( MouseEvent e )
			{
				handler.accept( e );
			}
		} );
	}

	/**
	 * Asks whether to delete the item, named by what it is and by its title.
	 */
	public static boolean confirmDelete( String what, Object item )
	{
		return ClientUtils.confirmDelete( what + " \"" + (item instanceof ListItem listItem ? listItem.getTitle() : item) + "\"" );
	}
}
