/*
 * Reads and writes the zone maps of a voice module instance. updateMap inserts a map whose id is 0
 * or less; deleteMap removes the map's items with it.
 */
package seltevo.billing.server.tariff.voice.bean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlInsertData;
import ru.seltevo.bgbilling.common.bean.sql.BGSqlUpdateData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;

public class ZoneMapManager
	extends AbstractDaoConstant
{
	private final int moduleId;

	public ZoneMapManager( Connection con, int moduleId )
	{
		super( con );
		this.moduleId = moduleId;
	}

	public List<ZoneMap> getZoneMapList()
		throws SQLException
	{
		return select( "SELECT id, title FROM voice_zone_map WHERE mid=? ORDER BY title", rs -> new ZoneMap( rs.getInt( 1 ), rs.getString( 2 ) ), moduleId );
	}

	/**
	 * The map with this id, or null where the module has none.
	 */
	public ZoneMap getZoneMap( int id )
		throws SQLException
	{
		List<ZoneMap> list = select( "SELECT id, title FROM voice_zone_map WHERE mid=? AND id=?", rs -> new ZoneMap( rs.getInt( 1 ), rs.getString( 2 ) ), moduleId, id );
		return list.isEmpty() ? null : list.get( 0 );
	}

	public void updateMap( ZoneMap map )
		throws SQLException
	{
		if( map.getId() <= 0 )
		{
			map.setId( sqlInsertGetId( new BGSqlInsertData().setTableName( "voice_zone_map" ).addField( "mid", moduleId ).addField( "title", map.getTitle() ) ) );
		}
		else
		{
			sqlUpdate( new BGSqlUpdateData().setTableName( "voice_zone_map" ).addField( "title", map.getTitle() )
				.setFilter( "mid=? AND id=?" ).setFilterParams( new Object[] { moduleId, map.getId() } ) );
		}
	}

	public void deleteMap( int id )
		throws SQLException
	{
		sqlDelete( new BGSqlDeleteData().setTableName( "voice_zone_map_item" ).setFilter( "mid=? AND map_id=?" ).setFilterParams( new Object[] { moduleId, id } ) );
		sqlDelete( new BGSqlDeleteData().setTableName( "voice_zone_map" ).setFilter( "mid=? AND id=?" ).setFilterParams( new Object[] { moduleId, id } ) );
	}
}
