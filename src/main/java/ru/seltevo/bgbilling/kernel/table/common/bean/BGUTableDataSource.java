/*
 * What the server sends for a table: its columns, its rows, the page the rows are (null when the
 * rows are all there is) and attributes the plug-in adds.
 */
package ru.seltevo.bgbilling.kernel.table.common.bean;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.common.model.Page;

@XmlAccessorType( XmlAccessType.FIELD )
public class BGUTableDataSource
{
    private List<BGUTableColumn> columns = new ArrayList<>();
    private List<BGUTableRowData> rows = new ArrayList<>();
    private Page page;
    private List<KeyValue> attributes = new ArrayList<>();

    public List<BGUTableColumn> getColumns()
    {
        return columns;
    }

    public BGUTableDataSource setColumns( List<BGUTableColumn> columns )
    {
        this.columns = columns;
        return this;
    }

    public List<BGUTableRowData> getRows()
    {
        return rows;
    }

    public BGUTableDataSource setRows( List<BGUTableRowData> rows )
    {
        this.rows = rows;
        return this;
    }

    public Page getPage()
    {
        return page;
    }

    public BGUTableDataSource setPage( Page page )
    {
        this.page = page;
        return this;
    }

    public List<KeyValue> getAttributes()
    {
        return attributes;
    }

    public BGUTableDataSource setAttributes( List<KeyValue> attributes )
    {
        this.attributes = attributes;
        return this;
    }
}
