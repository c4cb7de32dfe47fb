/*
 * A table cell renderer that aligns its text left, centre or right.
 */
package ru.seltevo.bgbilling.client.common.table.renderer;

import javax.swing.table.DefaultTableCellRenderer;

public class HorizontalAlignmentTableCellRenderer
	extends DefaultTableCellRenderer
{
	public HorizontalAlignmentTableCellRenderer( int alignment )
	{
		setHorizontalAlignment( alignment );
	}

	public static HorizontalAlignmentTableCellRenderer LEFT()
	{
		return new HorizontalAlignmentTableCellRenderer( LEFT );
	}

	public static HorizontalAlignmentTableCellRenderer CENTER()
	{
		return new HorizontalAlignmentTableCellRenderer( CENTER );
	}
}
