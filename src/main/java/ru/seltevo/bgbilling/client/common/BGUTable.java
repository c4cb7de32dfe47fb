/*
 * The client's table: a BGTableModel shown here learns of the table (for its selection) and
 * gives the columns their widths and renderers.
 */
package ru.seltevo.bgbilling.client.common;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import ru.seltevo.common.client.table.BGTableModel;

public class BGUTable
	extends JTable
{
	public BGUTable( TableModel model )
	{
		super( model );
		if( model instanceof BGTableModel<?> bgModel )
		{
			bgModel.setTable( this );
		}
	}
}
