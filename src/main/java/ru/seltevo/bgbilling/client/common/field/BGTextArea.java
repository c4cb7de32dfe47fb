/*
 * The client's multi-line text field.
 */
package ru.seltevo.bgbilling.client.common.field;

import javax.swing.JTextArea;

public class BGTextArea
	extends JTextArea
{
	public BGTextArea( int rows, int columns )
	{
		super( rows, columns );
	}
}
