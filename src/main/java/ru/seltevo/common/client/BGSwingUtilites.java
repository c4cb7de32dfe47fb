/*
 * Swing shortcuts shared by the client's panels: borders, toolbars and mouse handling.
 */
package ru.seltevo.common.client;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public class BGSwingUtilites
{
	public static <T extends JComponent> T wrapEmptyBorder( T component )
	{
		component.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
		return component;
	}
}
