/*
 * A tree whose nodes also have table columns; JTreeTable shows it, the tree in the column whose
 * class is TreeTableModel.
 */
package ru.seltevo.bgbilling.client.common.table.tree;

import javax.swing.tree.TreeModel;

public interface TreeTableModel
	extends TreeModel
{
	int getColumnCount();

	String getColumnName( int column );

	Class<?> getColumnClass( int column );

	Object getValueAt( Object node, int column );
}
