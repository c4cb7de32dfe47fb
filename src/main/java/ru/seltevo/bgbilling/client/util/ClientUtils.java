/*
 * Helpers of the Swing client: icons from the class path, error dialogs and list and combo box
 * shortcuts.
 */
package ru.seltevo.bgbilling.client.util;

import java.net.URL;

import javax.swing.ImageIcon;

public class ClientUtils
{
	/**
	 * The icon at path on the class path (with or without a leading slash), or null where there
	 * is none.
	 */
	public static ImageIcon getIcon( String path )
	{
		URL url = ClientUtils.class.getResource( path.startsWith( "/" ) ? path : "/" + path );
		return url == null ? null : new ImageIcon( url );
	}
}
