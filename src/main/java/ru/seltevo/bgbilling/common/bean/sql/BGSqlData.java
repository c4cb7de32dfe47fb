/*
 * What a DAO writes with one statement: the table, the fields with their values and, for updates
 * and deletes, the WHERE filter with its ? parameters. The setters return the subclass for chaining.
 */
package ru.seltevo.bgbilling.common.bean.sql;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings( "unchecked" )
public abstract class BGSqlData<T extends BGSqlData<T>>
{
	private String tableName;
	private final Map<String, Object> fields = new LinkedHashMap<>();
	private String filter;
	private Object[] filterParams = new Object[0];

	public T setTableName( String tableName )
	{
		this.tableName = tableName;
		return (T)this;
	}

	public T addField( String name, Object value )
	{
		fields.put( name, value );
		return (T)this;
	}

	public T setFilter( String filter )
	{
		this.filter = filter;
		return (T)this;
	}

	public T setFilterParams( Object[] filterParams )
	{
		this.filterParams = filterParams;
		return (T)this;
	}

	public String getTableName()
	{
		return tableName;
	}

	public Map<String, Object> getFields()
	{
		return fields;
	}

	public String getFilter()
	{
		return filter;
	}

	public Object[] getFilterParams()
	{
		return filterParams;
	}
}
