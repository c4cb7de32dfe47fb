/*
 * Reads and writes time types in the time_type table. update inserts a type whose id is 0 or less
 * and writes its new id back into the bean.
 */
package seltevo.billing.server.tariff.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlUpdateData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import seltevo.billing.server.tariff.bean.TimeType;

public class TimeTypeDao
	extends AbstractDaoConstant
{
	public TimeTypeDao( Connection con )
	{
		super( con );
	}

	public List<TimeType> getTypeList()
		throws SQLException
	{
		return select( "SELECT * FROM time_type ORDER BY title", TimeTypeDao::type );
	}

	/**
	 * The type with this id, or null where there is none.
	 */
	public TimeType getType( int id )
		throws SQLException
	{
		return select( "SELECT * FROM time_type WHERE id=?", TimeTypeDao::type, id ).stream().findFirst().orElse( null );
	}

	public void update( TimeType type )
		throws SQLException
	{
		type.setId( sqlInsertOrUpdate( new BGSqlUpdateData().setTableName( "time_type" ).addField( "title", type.getTitle() )
			.addField( "data", type.getData() ), type.getId() ) );
	}

	public void deleteType( int id )
		throws SQLException
	{
		sqlDelete( new BGSqlDeleteData().setTableName( "time_type" ).setFilter( "id=?" ).setFilterParams( new Object[] { id } ) );
	}

	private static TimeType type( ResultSet rs )
		throws SQLException
	{
		return new TimeType().setId( rs.getInt( "id" ) ).setTitle( rs.getString( "title" ) ).setData( rs.getString( "data" ) );
	}
}
