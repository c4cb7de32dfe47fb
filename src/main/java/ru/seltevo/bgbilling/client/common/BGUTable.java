/*
 * The client's table: a BGTableModel shown here learns of the table (for its selection) and
 * gives the columns their widths and renderers. Its scroll pane asks for a few rows' height only
 * (not Swing's 400 pixels), so a table and an inline editor under it fit in a grid bag layout
 * that would otherwise fall back to their minimum sizes.
 */
package ru.seltevo.bgbilling.client.common;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import ru.seltevo.common.client.table.BGTableModel;

public class BGUTable
	extends JTable
{
	public BGUTable( TableModel model )
	{
		super( model );
		setPreferredScrollableViewportSize( new Dimension( 450, 100 ) );
		if( model instanceof BGTableModel<?> bgModel )
		{
			bgModel.setTable( this );
		}
	}
}
