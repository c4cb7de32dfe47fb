/*
 * Table model over a list of rows. The subclass declares its columns in initColumns(); a column
 * shows the row's property named by its identifier (a bean getter, a Map key or an XML
 * attribute). Rows are told apart by their "id" property: setData keeps the selected row by id,
 * and setSelectedRow selects one by id.
 */
package ru.seltevo.common.client.table;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.w3c.dom.Element;

public abstract class BGTableModel<T>
	extends AbstractTableModel
{
	private record Column( String title, int minWidth, int prefWidth, int maxWidth, String identifier, TableCellRenderer renderer )
	{
	}

	private final List<Column> columns = new ArrayList<>();
	private List<T> rows = new ArrayList<>();
	private JTable table;

	/**
	 * @param name the model's name, under which column settings could be kept
	 */
	public BGTableModel( String name )
	{
		initColumns();
	}

	public BGTableModel( String name, Class<T> type )
	{
		this( name );
	}

	protected abstract void initColumns();

	/**
	 * Drops the columns, for a model that declares them anew (then fireTableStructureChanged).
	 */
	protected void clearColumns()
	{
		columns.clear();
	}

	protected void addColumnId()
	{
		addColumn( "ID", 50, 50, 50, "id" );
	}

	/**
	 * Widths of -1 are left to the table.
	 */
	protected void addColumn( String title, int minWidth, int prefWidth, int maxWidth, String identifier )
	{
		addColumn( title, minWidth, prefWidth, maxWidth, identifier, false, null );
	}

	protected void addColumn( String title, int minWidth, int prefWidth, int maxWidth, String identifier, boolean sortable )
	{
		addColumn( title, minWidth, prefWidth, maxWidth, identifier, sortable, null );
	}

	/**
	 * @param sortable whether the column may be sorted; the tables do not sort yet
	 */
	protected void addColumn( String title, int minWidth, int prefWidth, int maxWidth, String identifier, boolean sortable, TableCellRenderer renderer )
	{
		columns.add( new Column( title, minWidth, prefWidth, maxWidth, identifier, renderer ) );
	}

	public String getIdentifier( int column )
	{
		return columns.get( column ).identifier();
	}

	/**
	 * The value of the column's property of the row.
	 */
	public Object getValue( T val, int column )
		throws Exception
	{
		return property( val, getIdentifier( column ) );
	}

	private static Object property( Object row, String name )
		throws Exception
	{
		if( row instanceof Map<?, ?> map )
		{
			return map.get( name );
		}
		if( row instanceof Element element )
		{
			return element.getAttribute( name );
		}
		String suffix = Character.toUpperCase( name.charAt( 0 ) ) + name.substring( 1 );
		for( String prefix : new String[] { "get", "is" } )
		{
			try
			{
				return row.getClass().getMethod( prefix + suffix ).invoke( row );
			}
			catch( NoSuchMethodException e )
			{
				// try the next prefix
			}
		}
		return null;
	}

	@Override
	public int getRowCount()
	{
		return rows.size();
	}

	@Override
	public int getColumnCount()
	{
		return columns.size();
	}

	@Override
	public String getColumnName( int column )
	{
		return columns.get( column ).title();
	}

	@Override
	public Object getValueAt( int row, int column )
	{
		try
		{
			return getValue( rows.get( row ), column );
		}
		catch( Exception e )
		{
			return null;
		}
	}

	/**
	 * Called by the table that shows this model: gives its columns their widths and renderers.
	 */
	public void setTable( JTable table )
	{
		this.table = table;
		for( int i = 0; i < columns.size(); i++ )
		{
			Column column = columns.get( i );
			TableColumn tableColumn = table.getColumnModel().getColumn( i );
			if( column.maxWidth() >= 0 )
			{
				tableColumn.setMaxWidth( column.maxWidth() );
			}
			if( column.minWidth() >= 0 )
			{
				tableColumn.setMinWidth( column.minWidth() );
			}
			if( column.prefWidth() >= 0 )
			{
				tableColumn.setPreferredWidth( column.prefWidth() );
			}
			tableColumn.setCellRenderer( column.renderer() );
		}
	}

	/**
	 * Replaces the rows; the row selected before, found again by id, stays selected.
	 */
	public void setData( List<T> data )
	{
		T selected = getSelectedRow();
		rows = new ArrayList<>( data );
		fireTableDataChanged();
		if( selected != null )
		{
			select( idOf( selected ) );
		}
	}

	public void addRow( T row )
	{
		rows.add( row );
		fireTableRowsInserted( rows.size() - 1, rows.size() - 1 );
	}

	public void deleteRows()
	{
		rows = new ArrayList<>();
		fireTableDataChanged();
	}

	public T getSelectedRow()
	{
		int row = table == null ? -1 : table.getSelectedRow();
		return row < 0 ? null : rows.get( row );
	}

	public Optional<T> optSelectedRow()
	{
		return Optional.ofNullable( getSelectedRow() );
	}

	public List<T> getSelectedRows()
	{
		List<T> result = new ArrayList<>();
		if( table != null )
		{
			for( int row : table.getSelectedRows() )
			{
				result.add( rows.get( row ) );
			}
		}
		return result;
	}

	/**
	 * Selects the row with the id, if there is one.
	 */
	public void setSelectedRow( int id )
	{
		select( String.valueOf( id ) );
	}

	private void select( String id )
	{
		for( int i = 0; i < rows.size() && table != null; i++ )
		{
			if( Objects.equals( id, idOf( rows.get( i ) ) ) )
			{
				table.getSelectionModel().setSelectionInterval( i, i );
				table.scrollRectToVisible( table.getCellRect( i, 0, true ) );
				return;
			}
		}
	}

	private static String idOf( Object row )
	{
		try
		{
			return String.valueOf( property( row, "id" ) );
		}
		catch( Exception e )
		{
			return null;
		}
	}
}
