/*
 * Describes one column of a server-built table: the value name that ties it to the row values, a
 * title, the kind of cell it shows, widths (-1 leaves a width to the table) and a sortable flag.
 * The static builders give the columns the table plug-ins use; the setters return this so calls
 * can be chained.
 */
package ru.seltevo.bgbilling.kernel.table.common.bean;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType( XmlAccessType.FIELD )
public class BGUTableColumn
{
    /**
     * How the client shows a cell of the column.
     */
    public enum CellRenderer
    {
        TEXT_LEFT, TEXT_CENTER, BOOLEAN, DECIMAL
    }

    private String name;
    private String title;
    private CellRenderer tableCellRenderer = CellRenderer.TEXT_LEFT;
    private int minWidth = -1;
    private int prefWidth = -1;
    private int maxWidth = -1;
    private boolean sortable = false;

    public static BGUTableColumn buildColumn( String title, String name, CellRenderer renderer )
    {
        BGUTableColumn column = new BGUTableColumn();
        column.title = title;
        column.name = name;
        column.tableCellRenderer = renderer;
        return column;
    }

    public static BGUTableColumn buildColumnId()
    {
        return buildColumn( "ID", "id", CellRenderer.TEXT_CENTER ).setWidth( 60 );
    }

    public static BGUTableColumn buildColumnTextLeft( String title, String name )
    {
        return buildColumn( title, name, CellRenderer.TEXT_LEFT );
    }

    public static BGUTableColumn buildColumnTextCenter( String title, String name )
    {
        return buildColumn( title, name, CellRenderer.TEXT_CENTER );
    }

    public static BGUTableColumn buildColumnBoolean( String title, String name, int width )
    {
        return buildColumn( title, name, CellRenderer.BOOLEAN ).setWidth( width );
    }

    public static BGUTableColumn buildColumnDecimal( String title, String name )
    {
        return buildColumn( title, name, CellRenderer.DECIMAL ).setPrefWidth( 100 );
    }

    /**
     * A date cell, as BGTableInfoBase.getDate writes it.
     */
    public static BGUTableColumn buildColumnDate( String title, String name )
    {
        return buildColumnTextCenter( title, name ).setWidth( 100 );
    }

    /**
     * A date and time cell, as BGTableInfoBase.getDateTime writes it.
     */
    public static BGUTableColumn buildColumnDateTime( String title, String name )
    {
        return buildColumnTextCenter( title, name ).setWidth( 140 );
    }

    /**
     * The cell of BGTableInfoBase.getPeriod.
     */
    public static BGUTableColumn buildColumnPeriod()
    {
        return buildColumnTextCenter( "Период", "period" ).setWidth( 180 );
    }

    /**
     * The cell of BGTableInfoBase.getUserName.
     */
    public static BGUTableColumn buildColumnUserName()
    {
        return buildColumnTextCenter( "Пользователь", "user" ).setPrefWidth( 150 );
    }

    public String getName()
    {
        return name;
    }

    public String getTitle()
    {
        return title;
    }

    public BGUTableColumn setTitle( String title )
    {
        this.title = title;
        return this;
    }

    public CellRenderer getTableCellRenderer()
    {
        return tableCellRenderer;
    }

    public int getMinWidth()
    {
        return minWidth;
    }

    public BGUTableColumn setMinWidth( int minWidth )
    {
        this.minWidth = minWidth;
        return this;
    }

    public int getPrefWidth()
    {
        return prefWidth;
    }

    public BGUTableColumn setPrefWidth( int prefWidth )
    {
        this.prefWidth = prefWidth;
        return this;
    }

    public int getMaxWidth()
    {
        return maxWidth;
    }

    public BGUTableColumn setMaxWidth( int maxWidth )
    {
        this.maxWidth = maxWidth;
        return this;
    }

    /**
     * A fixed width: minimum, preferred and maximum alike.
     */
    public BGUTableColumn setWidth( int width )
    {
        return setMinWidth( width ).setPrefWidth( width ).setMaxWidth( width );
    }

    public boolean isSortable()
    {
        return sortable;
    }

    public BGUTableColumn setSortable( boolean sortable )
    {
        this.sortable = sortable;
        return this;
    }
}
