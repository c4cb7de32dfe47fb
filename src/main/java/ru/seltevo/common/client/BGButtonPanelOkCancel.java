/*
 * OK and Cancel buttons, right-aligned; listeners get the command "ok" or "cancel".
 */
package ru.seltevo.common.client;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class BGButtonPanelOkCancel
	extends JPanel
{
	private final JButton ok = new JButton( "OK" );
	private final JButton cancel = new JButton( "Отмена" );

	public BGButtonPanelOkCancel()
	{
		super( new FlowLayout( FlowLayout.RIGHT ) );
		ok.setActionCommand( "ok" );
		cancel.setActionCommand( "cancel" );
		add( ok );
		add( cancel );
	}

	/**
	 * The same listener is added to both buttons, so it has to tell them apart by getActionCommand
	 * ("ok" or "cancel"); each call adds the listener once more to each button.
	 */
	public void addActionListener( ActionListener listener )
	{
		ok.addActionListener( listener );
		cancel.addActionListener( listener );
	}
}
