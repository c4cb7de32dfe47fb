/*
 * One row of a server-built table: its cells, each named by its column. Rows are told apart by
 * their "id" cell.
 */
package ru.seltevo.bgbilling.kernel.table.common.bean;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import ru.seltevo.common.Utils;

@XmlAccessorType( XmlAccessType.FIELD )
public class BGUTableRowData
{
    private List<BGUTableRowValue> values = new ArrayList<>();

    public List<BGUTableRowValue> getValues()
    {
        return values;
    }

    public BGUTableRowData addValue( BGUTableRowValue value )
    {
        values.add( value );
        return this;
    }

    public BGUTableRowData addValue( String name, Object value )
    {
        return addValue( new BGUTableRowValue( name, value ) );
    }

    /**
     * The text of the cell with this name, empty where the row has no such cell or it is null.
     */
    public Optional<String> optValue( String name )
    {
        return values.stream().filter( v -> name.equals( v.getName() ) ).findFirst().map( BGUTableRowValue::getValue );
    }

    /**
     * The row's id; 0 for a row without an id cell.
     */
    public int getId()
    {
        return Utils.parseInt( optValue( "id" ).orElse( null ) );
    }
}
