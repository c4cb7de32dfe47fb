/*
 * The field of the contracts found by an SQL query that the admin service's
 * getContractEntriesFromSqlQuery returns: the column of that name is read from each row.
 */
package ru.seltevo.bgbilling.kernel.admin.common.bean;

public enum FieldNameSQL
{
    ID( "id" ),
    TITLE( "title" );

    private final String column;

    FieldNameSQL( String column )
    {
        this.column = column;
    }

    public String getColumn()
    {
        return column;
    }
}
