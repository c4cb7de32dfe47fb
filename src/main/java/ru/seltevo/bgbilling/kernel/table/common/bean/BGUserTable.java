/*
 * A user's settings of one table (column order and widths, as the client writes them in data),
 * kept per user, module and table; the settings of user 0 are the default of every user.
 */
package ru.seltevo.bgbilling.kernel.table.common.bean;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType( XmlAccessType.FIELD )
public class BGUserTable
{
    private int userId;
    private String module;
    private String tableId;
    private String data;

    public int getUserId()
    {
        return userId;
    }

    public BGUserTable setUserId( int userId )
    {
        this.userId = userId;
        return this;
    }

    public String getModule()
    {
        return module;
    }

    public BGUserTable setModule( String module )
    {
        this.module = module;
        return this;
    }

    public String getTableId()
    {
        return tableId;
    }

    public BGUserTable setTableId( String tableId )
    {
        this.tableId = tableId;
        return this;
    }

    public String getData()
    {
        return data;
    }

    public BGUserTable setData( String data )
    {
        this.data = data;
        return this;
    }
}
