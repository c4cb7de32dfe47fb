/*
 * A small tool bar for a panel. Buttons are either actions added elsewhere or made here by
 * addButton, laid out by setToolBar and sent to one listener with their command.
 */
package ru.seltevo.bgbilling.client.common;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JToolBar;

import ru.seltevo.bgbilling.client.util.ClientUtils;

public class BGDialogToolBar
	extends JToolBar
{
	private final Map<String, JButton> buttons = new HashMap<>();
	private ActionListener listener;

	/**
	 * Makes a button with the command, the icon (its text is the tool tip where there is no
	 * icon) and the tool tip.
	 */
	public void addButton( String command, String icon, String toolTip )
	{
		JButton button = new JButton( ClientUtils.getIcon( icon ) );
		if( button.getIcon() == null )
		{
			button.setText( toolTip );
		}
		button.setToolTipText( toolTip );
		button.setActionCommand( command );
		button.addActionListener( e -> {
			if( listener != null )
			{
				listener.actionPerformed( e );
			}
		} );
		buttons.put( command, button );
	}

	public void setActionListener( ActionListener listener )
	{
		this.listener = listener;
	}

	/**
	 * Shows the buttons of the commands, in this order.
	 */
	public void setToolBar( String[] commands )
	{
		removeAll();
		for( String command : commands )
		{
			add( buttons.get( command ) );
		}
	}

	/**
	 * Narrows the margins of the buttons and the bar.
	 */
	public void compact()
	{
		setBorder( BorderFactory.createEmptyBorder() );
		for( Component component : getComponents() )
		{
			if( component instanceof AbstractButton button )
			{
				button.setMargin( new Insets( 1, 1, 1, 1 ) );
			}
		}
	}
}
