/*
 * A table whose tree column draws a JTree, one row of it per table row; the other columns show
 * the values of the nodes. The tree's selection and the table's row selection follow each other,
 * and a click left of a node's label, or a double click on it, opens or closes the node.
 */
package ru.seltevo.bgbilling.client.common.table.tree;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public class JTreeTable
	extends JTable
{
	private final TreeTableModel model;
	private final Renderer tree;
	private boolean syncing;

	public JTreeTable( TreeTableModel model )
	{
		this.model = model;
		Rows rows = new Rows();
		// registered before the tree's own listener, so it hears of a change after the tree
		model.addTreeModelListener( rows );
		tree = new Renderer( model );
		tree.addTreeExpansionListener( rows );
		if( model instanceof DefaultTreeTableModel<?> defaultModel )
		{
			defaultModel.tree = tree;
		}
		setModel( rows );
		setDefaultRenderer( TreeTableModel.class, tree );
		setShowGrid( false );
		setSelectionMode( javax.swing.ListSelectionModel.SINGLE_SELECTION );
		tree.setRowHeight( getRowHeight() );
		getSelectionModel().addListSelectionListener( e -> {
			if( !syncing && getSelectedRow() >= 0 )
			{
				tree.setSelectionRow( getSelectedRow() );
			}
		} );
		tree.addTreeSelectionListener( e -> selectRow() );
		addMouseListener( new MouseAdapter()
		{
			@Override
			public void mousePressed( MouseEvent e )
			{
				int row = rowAtPoint( e.getPoint() );
				Rectangle bounds = tree.getRowBounds( row );
				if( row >= 0 && columnAtPoint( e.getPoint() ) == treeColumn() && bounds != null && (e.getClickCount() == 2 || e.getX() < bounds.x) )
				{
					if( tree.isExpanded( row ) )
					{
						tree.collapseRow( row );
					}
					else
					{
						tree.expandRow( row );
					}
				}
			}
		} );
	}

	public JTree getTree()
	{
		return tree;
	}

	private int treeColumn()
	{
		for( int i = 0; i < model.getColumnCount(); i++ )
		{
			if( model.getColumnClass( i ) == TreeTableModel.class )
			{
				return convertColumnIndexToView( i );
			}
		}
		return -1;
	}

	/**
	 * Selects the table row of the tree's selected node.
	 */
	private void selectRow()
	{
		int row = tree.getRowForPath( tree.getSelectionPath() );
		syncing = true;
		if( row >= 0 && row < getRowCount() )
		{
			setRowSelectionInterval( row, row );
		}
		else
		{
			clearSelection();
		}
		syncing = false;
	}

	/**
	 * The rows of the table: the nodes the tree shows now.
	 */
	private class Rows
		extends AbstractTableModel
		implements TreeModelListener, TreeExpansionListener
	{
		@Override
		public int getRowCount()
		{
			return tree == null ? 0 : tree.getRowCount();
		}

		@Override
		public int getColumnCount()
		{
			return model.getColumnCount();
		}

		@Override
		public String getColumnName( int column )
		{
			return model.getColumnName( column );
		}

		@Override
		public Class<?> getColumnClass( int column )
		{
			return model.getColumnClass( column );
		}

		@Override
		public Object getValueAt( int row, int column )
		{
			TreePath path = tree.getPathForRow( row );
			return path == null ? null : model.getValueAt( path.getLastPathComponent(), column );
		}

		private void changed()
		{
			fireTableDataChanged();
			selectRow();
		}

		@Override
		public void treeExpanded( TreeExpansionEvent event )
		{
			changed();
		}

		@Override
		public void treeCollapsed( TreeExpansionEvent event )
		{
			changed();
		}

		@Override
		public void treeNodesChanged( TreeModelEvent e )
		{
			changed();
		}

		@Override
		public void treeNodesInserted( TreeModelEvent e )
		{
			changed();
		}

		@Override
		public void treeNodesRemoved( TreeModelEvent e )
		{
			changed();
		}

		@Override
		public void treeStructureChanged( TreeModelEvent e )
		{
			changed();
		}
	}

	/**
	 * The tree, drawn moved up so that the row of the table cell shows; a node shows its icon.
	 */
	private class Renderer
		extends JTree
		implements TableCellRenderer
	{
		private int visibleRow;

		Renderer( TreeTableModel model )
		{
			super( model );
			setCellRenderer( new DefaultTreeCellRenderer()
			{
				@Override
				public Component getTreeCellRendererComponent( JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focus )
				{
					super.getTreeCellRendererComponent( tree, value, selected, expanded, leaf, row, focus );
					if( value instanceof TreeNode<?> node && node.getIcon() != null )
					{
						setIcon( node.getIcon() );
					}
					return this;
				}
			} );
		}

		@Override
		public void setBounds( int x, int y, int width, int height )
		{
			super.setBounds( x, 0, width, JTreeTable.this.getHeight() );
		}

		@Override
		public void paint( Graphics g )
		{
			g.translate( 0, -visibleRow * getRowHeight() );
			super.paint( g );
		}

		@Override
		public Component getTableCellRendererComponent( JTable table, Object value, boolean selected, boolean focus, int row, int column )
		{
			setBackground( selected ? table.getSelectionBackground() : table.getBackground() );
			visibleRow = row;
			return this;
		}
	}
}
