/*
 * An inline editor: holds one form panel, stays hidden until the form opens it and offers the
 * form's actions as its own. Under the form it shows buttons for the form's "ok" action (with a
 * Cancel that closes) and its "close" action.
 */
package ru.seltevo.bgbilling.client.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class BGEditor
	extends BGUPanel
{
	private BGUPanel form;
	private JPanel buttons;

	public BGEditor()
	{
		super( new BorderLayout() );
	}

	public void addForm( JComponent component )
	{
		if( component instanceof BGUPanel panel )
		{
			form = panel;
		}
		add( component, BorderLayout.CENTER );
	}

	@Override
	public Action getAction( String name )
	{
		return form == null ? null : form.getOwnAction( name );
	}

	/**
	 * Shows the editor, with its buttons made on first use.
	 */
	public void open()
	{
		if( buttons == null )
		{
			buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
			if( getAction( "ok" ) != null )
			{
				buttons.add( new JButton( getAction( "ok" ) ) );
				JButton cancel = new JButton( "Отмена" );
				cancel.addActionListener( e -> setVisible( false ) );
				buttons.add( cancel );
			}
			if( getAction( "close" ) != null )
			{
				buttons.add( new JButton( getAction( "close" ) ) );
			}
			add( buttons, BorderLayout.SOUTH );
		}
		setVisible( true );
		revalidate();
	}
}
