/*
 * Reads the tariff zones of a voice module instance.
 */
package seltevo.billing.server.tariff.voice.bean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;

public class ZoneManager
	extends AbstractDaoConstant
{
	private final int moduleId;

	public ZoneManager( Connection con, int moduleId )
	{
		super( con );
		this.moduleId = moduleId;
	}

	public List<Zone> getZoneList()
		throws SQLException
	{
		return select( "SELECT id, title FROM voice_zone WHERE mid=? ORDER BY title", rs -> new Zone( rs.getInt( 1 ), rs.getString( 2 ) ), moduleId );
	}

	/**
	 * The zone with this id, or null where the module has none.
	 */
	public Zone getZone( int id )
		throws SQLException
	{
		List<Zone> list = select( "SELECT id, title FROM voice_zone WHERE mid=? AND id=?", rs -> new Zone( rs.getInt( 1 ), rs.getString( 2 ) ), moduleId, id );
		return list.isEmpty() ? null : list.get( 0 );
	}
}
