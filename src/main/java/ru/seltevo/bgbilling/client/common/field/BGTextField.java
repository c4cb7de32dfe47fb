/*
 * The client's single-line text field.
 */
package ru.seltevo.bgbilling.client.common.field;

import javax.swing.JTextField;

public class BGTextField
	extends JTextField
{
	public BGTextField()
	{
	}

	public BGTextField( int columns )
	{
		super( columns );
	}
}
