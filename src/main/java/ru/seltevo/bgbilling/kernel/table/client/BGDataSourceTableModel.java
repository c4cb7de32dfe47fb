/*
 * A table model over a server-built table: loadData asks TableService for the table of the key
 * (in the context's component and module), takes its columns from the data source and keeps its
 * rows. getSelectRow turns the selected row into a bean of the class named, each cell set through
 * the bean's setter of the same name.
 */
package ru.seltevo.bgbilling.kernel.table.client;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Optional;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.client.common.table.renderer.HorizontalAlignmentTableCellRenderer;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableColumn;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableDataSource;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.common.Utils;
import ru.seltevo.common.client.table.BGTableModel;
import ru.seltevo.common.function.TryCall;

public class BGDataSourceTableModel
    extends BGTableModel<BGUTableRowData>
{
    private final String tableKey;
    private List<BGUTableColumn> columns = List.of();
    private JTable table;

    public BGDataSourceTableModel( String tableKey )
    {
        super( tableKey, BGUTableRowData.class );
        this.tableKey = tableKey;
    }

    @Override
    protected void initColumns()
    {
        // the columns come with the data
    }

    @Override
    public void setTable( JTable table )
    {
        this.table = table;
        super.setTable( table );
    }

    /**
     * Loads the table; a failure is shown in an error dialog.
     */
    public void loadData( ClientContext context, BGUTableParams params )
    {
        TryCall.call( () -> {
            BGUTableDataSource source = KernelClientHelper.getTableService( context )
                .tableDataSourceGet( context.getModule(), context.getModuleId(), tableKey, params );
            if( !source.getColumns().stream().map( BGUTableColumn::getName ).toList().equals( columns.stream().map( BGUTableColumn::getName ).toList() ) )
            {
                columns = source.getColumns();
                clearColumns();
                for( BGUTableColumn column : columns )
                {
                    addColumn( column.getTitle(), column.getMinWidth(), column.getPrefWidth(), column.getMaxWidth(), column.getName(),
                        column.isSortable(), renderer( column ) );
                }
                fireTableStructureChanged();
                if( table != null )
                {
                    super.setTable( table );
                }
            }
            setData( source.getRows() );
        } );
    }

    /**
     * Rows without an id cell are not told apart, so their selection is not kept.
     */
    @Override
    public void setData( List<BGUTableRowData> data )
    {
        if( table != null && getSelectedRow() != null && getSelectedRow().optValue( "id" ).isEmpty() )
        {
            table.clearSelection();
        }
        super.setData( data );
    }

    private static TableCellRenderer renderer( BGUTableColumn column )
    {
        switch( column.getTableCellRenderer() )
        {
            case TEXT_CENTER:
                return HorizontalAlignmentTableCellRenderer.CENTER();
            case DECIMAL:
                return new HorizontalAlignmentTableCellRenderer( SwingConstants.RIGHT );
            default:
                // a boolean column gets the table's check box by its column class
                return null;
        }
    }

    @Override
    public Class<?> getColumnClass( int column )
    {
        return columns.get( column ).getTableCellRenderer() == BGUTableColumn.CellRenderer.BOOLEAN ? Boolean.class : Object.class;
    }

    @Override
    public Object getValue( BGUTableRowData row, int column )
    {
        String value = row.optValue( getIdentifier( column ) ).orElse( null );
        return getColumnClass( column ) == Boolean.class ? Boolean.valueOf( value ) : value;
    }

    public <T> Optional<T> optSelectRow( Class<T> type )
    {
        return Optional.ofNullable( getSelectRow( type ) );
    }

    /**
     * The selected row as a new bean of the type, or null where no row is selected.
     */
    public <T> T getSelectRow( Class<T> type )
    {
        BGUTableRowData row = getSelectedRow();
        if( row == null )
        {
            return null;
        }
        try
        {
            T bean = type.getConstructor().newInstance();
            for( Method method : type.getMethods() )
            {
                if( method.getName().startsWith( "set" ) && method.getParameterCount() == 1 && !method.isBridge() )
                {
                    String name = Character.toLowerCase( method.getName().charAt( 3 ) ) + method.getName().substring( 4 );
                    Optional<String> value = row.optValue( name );
                    if( value.isPresent() )
                    {
                        method.invoke( bean, convert( value.get(), method.getParameterTypes()[0] ) );
                    }
                }
            }
            return bean;
        }
        catch( ReflectiveOperationException e )
        {
            throw new IllegalArgumentException( type.getName(), e );
        }
    }

    private static Object convert( String value, Class<?> type )
    {
        if( type == int.class || type == Integer.class )
        {
            return Utils.parseInt( value );
        }
        if( type == boolean.class || type == Boolean.class )
        {
            return Utils.parseBoolean( value, false );
        }
        return value;
    }
}
