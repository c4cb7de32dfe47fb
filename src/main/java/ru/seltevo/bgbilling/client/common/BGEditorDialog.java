/*
 * A modal dialog that edits one object: the subclass fills the panel in doDialogPanel() and saves
 * in doApply(), which closes the dialog when it returns true. Failures are shown and leave the
 * dialog open.
 */
package ru.seltevo.bgbilling.client.common;

import java.awt.BorderLayout;
import java.awt.Dialog.ModalityType;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ru.seltevo.common.client.BGButtonPanelOkCancel;
import ru.seltevo.common.client.BGSwingUtilites;
import ru.seltevo.common.function.TryCall;

public abstract class BGEditorDialog<T>
{
	protected String title;
	protected T data;
	protected ClientContext clientContext;
	protected JPanel panel = new JPanel( new GridBagLayout() );
	/**
	 * Set when the last open() ended with a successful apply.
	 */
	protected boolean doApply = false;

	private int row = 0;

	public BGEditorDialog( String title, T data )
	{
		this( title, data, null );
	}

	public BGEditorDialog( String title, T data, ClientContext clientContext )
	{
		this.title = title;
		this.data = data;
		this.clientContext = clientContext;
	}

	public abstract void doDialogPanel();

	public abstract boolean doApply()
		throws Exception;

	public boolean isDoApply()
	{
		return doApply;
	}

	/**
	 * Shows the dialog and returns when it is closed.
	 */
	public void open()
	{
		doApply = false;
		Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		JDialog dialog = new JDialog( owner, ModalityType.APPLICATION_MODAL );
		doDialogPanel();
		dialog.setTitle( title );

		BGButtonPanelOkCancel okCancel = new BGButtonPanelOkCancel();
		okCancel.addActionListener( e -> {
			if( "ok".equals( e.getActionCommand() ) )
			{
				TryCall.call( () -> {
					if( doApply() )
					{
						doApply = true;
						dialog.dispose();
					}
				} );
			}
			else
			{
				dialog.dispose();
			}
		} );
		dialog.add( BGSwingUtilites.wrapEmptyBorder( panel ), BorderLayout.CENTER );
		dialog.add( okCancel, BorderLayout.SOUTH );
		dialog.pack();
		dialog.setLocationRelativeTo( owner );
		dialog.setVisible( true );
	}

	/**
	 * Adds a label and, under it, the component.
	 */
	public void addFieldV( String label, JComponent component )
	{
		panel.add( new JLabel( label ), new GridBagConstraints( 0, row++, 2, 1, 0, 0, GridBagConstraints.WEST,
																 GridBagConstraints.NONE, new Insets( 5, 0, 0, 0 ), 0, 0 ) );
		panel.add( component, new GridBagConstraints( 0, row++, 2, 1, 1, 0, GridBagConstraints.WEST,
													  GridBagConstraints.HORIZONTAL, new Insets( 2, 0, 0, 0 ), 0, 0 ) );
	}

	/**
	 * Adds a row: the label, and the component to its right.
	 */
	public void addFieldH( String label, JComponent component )
	{
		addFieldH( label, component, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, panel );
	}

	public void addFieldH( String label, JComponent component, int weightx, int anchor, int fill, JPanel target )
	{
		target.add( new JLabel( label ), new GridBagConstraints( 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
																  GridBagConstraints.NONE, new Insets( 5, 0, 0, 5 ), 0, 0 ) );
		target.add( component, new GridBagConstraints( 1, row++, 1, 1, weightx, 0, anchor, fill, new Insets( 5, 0, 0, 0 ), 0, 0 ) );
	}
}
