/*
 * A titled border around a group of fields.
 */
package ru.seltevo.bgbilling.client.common;

import javax.swing.border.TitledBorder;

public class BGTitleBorder
	extends TitledBorder
{
	public BGTitleBorder( String title )
	{
		super( title );
	}
}
