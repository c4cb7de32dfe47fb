/*
 * A tree table model of TreeNode nodes under a root made by the caller; load replaces the root's
 * children by the nodes that a parser makes of the child elements of an XML node.
 */
package ru.seltevo.bgbilling.client.common.table.tree;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DefaultTreeTableModel<T extends TreeNode<T>>
	extends DefaultTreeModel
	implements TreeTableModel
{
	/**
	 * Makes the node of one element; its child elements become the node's children.
	 */
	public interface GetTreeNodeFromElement<T>
	{
		T getFromElement( Element element );
	}

	private final String[] names;
	private final Class<?>[] types;
	private final GetTreeNodeFromElement<T> parser;
	/**
	 * The tree that shows this model, set by JTreeTable; its selection is the selected node.
	 */
	JTree tree;

	public DefaultTreeTableModel( T root, String[] names, Class<?>[] types, GetTreeNodeFromElement<T> parser )
	{
		super( root );
		this.names = names;
		this.types = types;
		this.parser = parser;
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public T getRoot()
	{
		return (T)super.getRoot();
	}

	@SuppressWarnings( "unchecked" )
	public T getSelectedNode()
	{
		return tree == null ? null : (T)tree.getLastSelectedPathComponent();
	}

	/**
	 * Replaces the root's children by the nodes of the element children of data, and with
	 * recursive their element children too; the node whose id is selectId (if any) is selected.
	 */
	public void load( Node data, String selectId, boolean recursive )
	{
		T root = getRoot();
		root.child = null;
		if( data != null )
		{
			add( root, data, recursive );
		}
		reload();
		if( selectId != null && tree != null )
		{
			select( root, selectId );
		}
	}

	private void add( T parent, Node data, boolean recursive )
	{
		for( Node item = data.getFirstChild(); item != null; item = item.getNextSibling() )
		{
			if( item instanceof Element element )
			{
				T node = parser.getFromElement( element );
				parent.addChild( node );
				if( recursive )
				{
					add( node, element, true );
				}
			}
		}
	}

	private void select( T node, String id )
	{
		if( String.valueOf( node.id ).equals( id ) )
		{
			tree.setSelectionPath( new javax.swing.tree.TreePath( node.getPath() ) );
		}
		for( int i = 0; i < node.getChildCount(); i++ )
		{
			select( node.getChild( i ), id );
		}
	}

	@Override
	public int getColumnCount()
	{
		return names.length;
	}

	@Override
	public String getColumnName( int column )
	{
		return names[column];
	}

	@Override
	public Class<?> getColumnClass( int column )
	{
		return types[column];
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public Object getValueAt( Object node, int column )
	{
		return ((T)node).getValueAt( column );
	}
}
