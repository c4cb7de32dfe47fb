/*
 * A modal dialog asking for a reserve date (today to start with) and a comment; after OK
 * getCalendar gives the date, after Cancel null.
 */
package ru.seltevo.common.client;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.time.LocalDate;
import java.util.Calendar;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import ru.seltevo.bgbilling.client.common.BGControlPanelDateNoB;
import ru.seltevo.bgbilling.client.common.field.BGTextField;

public class SelectReserveDateDialog
	extends JDialog
{
	private final BGControlPanelDateNoB date = new BGControlPanelDateNoB();
	private final BGTextField comment = new BGTextField( 25 );
	private Calendar calendar;

	public SelectReserveDateDialog()
	{
		// The dialog is modal and owned by the option pane's root frame, so setVisible(true)
		// blocks until OK or Cancel hides it.
		super( JOptionPane.getRootFrame(), "Резерв номера", true );
		date.setLocalDate( LocalDate.now() );
		BGButtonPanelOkCancel okCancel = new BGButtonPanelOkCancel();
		okCancel.addActionListener( e -> {
			// Only this handler writes calendar: it is null before any press, and Cancel sets it
			// back to null even after an earlier OK. getComment still returns the typed text after
			// Cancel, so callers check getCalendar first.
			calendar = "ok".equals( e.getActionCommand() ) ? date.getDateCalendar() : null;
			setVisible( false );
		} );
		JPanel panel = new JPanel( new GridBagLayout() );
		// Labels sit in column 0 with no weight, fields in column 1 with weightx 1 so they take
		// the spare width, and the button row spans both columns.
		panel.add( new JLabel( "Дата окончания резерва:" ), new GridBagConstraints( 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 5, 5, 0, 0 ), 0, 0 ) );
		panel.add( date, new GridBagConstraints( 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 5, 5, 0, 5 ), 0, 0 ) );
		panel.add( new JLabel( "Комментарий:" ), new GridBagConstraints( 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 5, 5, 0, 0 ), 0, 0 ) );
		panel.add( comment, new GridBagConstraints( 1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( 5, 5, 0, 5 ), 0, 0 ) );
		panel.add( okCancel, new GridBagConstraints( 0, 2, 2, 1, 1, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets( 5, 5, 5, 5 ), 0, 0 ) );
		setContentPane( panel );
		pack();
		// A null argument centres the dialog on the screen.
		setLocationRelativeTo( null );
	}

	/**
	 * This only presets the date field; getCalendar keeps its last value until a button is
	 * pressed.
	 */
	public void setCalendar( Calendar value )
	{
		date.setDateCalendar( value );
	}

	public Calendar getCalendar()
	{
		return calendar;
	}

	public void setComment( String value )
	{
		comment.setText( value );
	}

	public String getComment()
	{
		return comment.getText();
	}
}
