/*
 * A text area for configuration text, in a fixed-width font.
 */
package ru.seltevo.bgbilling.client.common;

import java.awt.Font;

import javax.swing.JTextArea;

public class BGConfigEditorPane
	extends JTextArea
{
	public BGConfigEditorPane()
	{
		setFont( new Font( Font.MONOSPACED, Font.PLAIN, 12 ) );
	}
}
