/*
 * A node of a DefaultTreeTableModel: its id, its children (null while it has none) and the
 * values of its columns; the tree shows the value of column 0 with the node's icon.
 */
package ru.seltevo.bgbilling.client.common.table.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;

public abstract class TreeNode<T extends TreeNode<T>>
	implements javax.swing.tree.TreeNode
{
	public int id;
	public boolean loaded;
	public List<T> child;
	protected T parent;

	public abstract Object getValueAt( int column );

	public Icon getIcon()
	{
		return null;
	}

	@SuppressWarnings( "unchecked" )
	public void addChild( T node )
	{
		if( child == null )
		{
			child = new ArrayList<>();
		}
		child.add( node );
		node.parent = (T)this;
	}

	public T getChild( int index )
	{
		return child.get( index );
	}

	/**
	 * The nodes from the root down to this one.
	 */
	public Object[] getPath()
	{
		List<Object> path = new ArrayList<>();
		for( TreeNode<T> node = this; node != null; node = node.parent )
		{
			path.add( 0, node );
		}
		return path.toArray();
	}

	@Override
	public T getChildAt( int index )
	{
		return getChild( index );
	}

	@Override
	public int getChildCount()
	{
		return child == null ? 0 : child.size();
	}

	@Override
	public T getParent()
	{
		return parent;
	}

	@Override
	public int getIndex( javax.swing.tree.TreeNode node )
	{
		return child == null ? -1 : child.indexOf( node );
	}

	@Override
	public boolean getAllowsChildren()
	{
		return true;
	}

	@Override
	public boolean isLeaf()
	{
		return getChildCount() == 0;
	}

	@Override
	public Enumeration<T> children()
	{
		return Collections.enumeration( child == null ? List.of() : child );
	}

	@Override
	public String toString()
	{
		return String.valueOf( getValueAt( 0 ) );
	}
}
