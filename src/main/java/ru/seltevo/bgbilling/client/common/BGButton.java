/*
 * The client's button.
 */
package ru.seltevo.bgbilling.client.common;

import javax.swing.JButton;

/**
 * Shows the given text as a plain Swing button, nothing added.
 */
public class BGButton
	extends JButton
{
	public BGButton( String text )
	{
		super( text );
	}
}
