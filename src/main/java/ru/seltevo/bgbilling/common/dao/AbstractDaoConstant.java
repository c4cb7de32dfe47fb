/*
 * Base of the DAOs: holds the connection and runs the inserts, updates and deletes that the
 * BGSql*Data beans describe, every value bound as a ? parameter.
 */
package ru.seltevo.bgbilling.common.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlUpdateData;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;

public abstract class AbstractDaoConstant
{
	protected final Connection con;

	protected AbstractDaoConstant( Connection con )
	{
		this.con = con;
	}

	/**
	 * Inserts the row and returns its generated id.
	 */
	protected int sqlInsertGetId( BGSqlData<?> data )
		throws SQLException
	{
		String sql = "INSERT INTO " + data.getTableName() + " (" + String.join( ", ", data.getFields().keySet() ) + ") VALUES ("
			+ String.join( ", ", java.util.Collections.nCopies( data.getFields().size(), "?" ) ) + ")";
		return executeGetId( con, sql, data.getFields().values().toArray() );
	}

	/**
	 * Runs a statement with ? parameters; returns the generated id of an insert, else 0.
	 */
	public static int executeGetId( Connection con, String sql, Object... params )
		throws SQLException
	{
		try( PreparedStatement ps = con.prepareStatement( sql, Statement.RETURN_GENERATED_KEYS ) )
		{
			bind( ps, params );
			ps.executeUpdate();
			try( ResultSet rs = ps.getGeneratedKeys() )
			{
				return rs.next() ? rs.getInt( 1 ) : 0;
			}
		}
	}

	/**
	 * Writes the fields as a new row where id is 0 or less, else into the row with that id; the id
	 * of the row.
	 */
	protected int sqlInsertOrUpdate( BGSqlUpdateData data, int id )
		throws SQLException
	{
		if( id <= 0 )
		{
			return sqlInsertGetId( data );
		}
		sqlUpdate( data.setFilter( "id=?" ).setFilterParams( new Object[] { id } ) );
		return id;
	}

	protected int sqlUpdate( BGSqlUpdateData data )
		throws SQLException
	{
		List<Object> values = new ArrayList<>( data.getFields().values() );
		values.addAll( List.of( data.getFilterParams() ) );
		return execute( "UPDATE " + data.getTableName() + " SET " + String.join( "=?, ", data.getFields().keySet() ) + "=?"
			+ where( data.getFilter() ), values );
	}

	protected int sqlDelete( BGSqlDeleteData data )
		throws SQLException
	{
		return execute( "DELETE FROM " + data.getTableName() + where( data.getFilter() ), List.of( data.getFilterParams() ) );
	}

	private static String where( String filter )
	{
		return filter == null ? "" : " WHERE " + filter;
	}

	/**
	 * The rows of a query with ? parameters, each read by the mapper.
	 */
	protected <T> List<T> select( String sql, ServerContext.RowMapper<T> mapper, Object... params )
		throws SQLException
	{
		return select( con, sql, mapper, params );
	}

	/**
	 * The same on the given connection.
	 */
	public static <T> List<T> select( Connection con, String sql, ServerContext.RowMapper<T> mapper, Object... params )
		throws SQLException
	{
		List<T> result = new ArrayList<>();
		try( PreparedStatement ps = con.prepareStatement( sql ) )
		{
			bind( ps, params );
			try( ResultSet rs = ps.executeQuery() )
			{
				while( rs.next() )
				{
					result.add( mapper.map( rs ) );
				}
			}
		}
		return result;
	}

	protected int execute( String sql, List<Object> values )
		throws SQLException
	{
		try( PreparedStatement ps = con.prepareStatement( sql ) )
		{
			bind( ps, values.toArray() );
			return ps.executeUpdate();
		}
	}

	private static void bind( PreparedStatement ps, Object... values )
		throws SQLException
	{
		for( int i = 0; i < values.length; i++ )
		{
			ps.setObject( i + 1, values[i] );
		}
	}
}
