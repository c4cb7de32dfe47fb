/*
 * One cell of a server-built table row: the column's value name and the value as text.
 */
package ru.seltevo.bgbilling.kernel.table.common.bean;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType( XmlAccessType.FIELD )
public class BGUTableRowValue
{
    private String name;
    private String value;

    public BGUTableRowValue()
    {
    }

    /**
     * A null value stays null; any other is kept as its text, e.g. true as "true".
     */
    public BGUTableRowValue( String name, Object value )
    {
        this.name = name;
        this.value = value == null ? null : String.valueOf( value );
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }
}
