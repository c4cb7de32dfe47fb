/*
 * A table a component offers: its key (the plug-in class name without "Table", as
 * TableService.tableDataSourceGet takes it) and the plug-in's class name.
 */
package ru.seltevo.bgbilling.kernel.table.common.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType( XmlAccessType.FIELD )
public class TableDto
{
    private String key;
    private String className;

    public TableDto()
    {
    }

    public TableDto( String key, String className )
    {
        this.key = key;
        this.className = className;
    }

    public String getKey()
    {
        return key;
    }

    public String getClassName()
    {
        return className;
    }
}
