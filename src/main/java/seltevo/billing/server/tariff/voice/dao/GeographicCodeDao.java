/*
 * Reads and writes the geographic codes of a voice module instance (table voice_geocode, their
 * destinations in voice_dest). The text export has a line for each code: the code, the destination
 * title, the start level and the end level, separated by tabs; the phone GeographicCodeDao imports
 * that text.
 */
package seltevo.billing.server.tariff.voice.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import seltevo.billing.server.tariff.voice.bean.GeographicCode;
import seltevo.billing.server.tariff.voice.bean.ZoneMap;
import seltevo.billing.server.tariff.voice.bean.ZoneMapManager;

public class GeographicCodeDao
	extends AbstractDaoConstant
{
	private static final String SELECT = "SELECT g.code, g.dest_id, COALESCE(d.title, ''), g.start_level, g.end_level";
	private static final String FROM = " FROM voice_geocode g LEFT JOIN voice_dest d ON d.id=g.dest_id";

	protected final int moduleId;

	public GeographicCodeDao( Connection con, int moduleId )
	{
		super( con );
		this.moduleId = moduleId;
	}

	/**
	 * The root of the module's code tree, titled as the map: each code sits under the longest
	 * shorter code it starts with, and carries its zone in the map.
	 */
	public GeographicCode getRootCode( int mapId )
		throws SQLException
	{
		ZoneMap map = new ZoneMapManager( con, moduleId ).getZoneMap( mapId );
		GeographicCode root = new GeographicCode().setCode( "" ).setDest( map != null ? map.getTitle() : "" );
		Deque<GeographicCode> path = new ArrayDeque<>( List.of( root ) );
		for( GeographicCode code : select( SELECT + ", i.zone_id, COALESCE(z.title, '')" + FROM
			+ " LEFT JOIN voice_zone_map_item i ON i.mid=g.mid AND i.map_id=? AND i.code=g.code"
			+ " LEFT JOIN voice_zone z ON z.id=i.zone_id WHERE g.mid=? ORDER BY g.code",
			rs -> code( rs ).setZoneId( rs.getInt( 6 ) ).setZone( rs.getString( 7 ) ), mapId, moduleId ) )
		{
			while( !code.getCode().startsWith( path.peek().getCode() ) )
			{
				path.pop();
			}
			if( path.peek().getSubList() == null )
			{
				path.peek().setSubList( new ArrayList<>() );
			}
			path.peek().getSubList().add( code );
			path.push( code );
		}
		return root;
	}

	/**
	 * The module's codes that start with the prefix (all for null), in code order.
	 */
	protected List<GeographicCode> getCodes( String prefix )
		throws SQLException
	{
		return select( SELECT + FROM + " WHERE g.mid=? AND g.code LIKE CONCAT(?, '%') ORDER BY g.code", GeographicCodeDao::code,
			moduleId, prefix == null ? "" : prefix );
	}

	private static GeographicCode code( ResultSet rs )
		throws SQLException
	{
		return new GeographicCode().setCode( rs.getString( 1 ) ).setDestId( rs.getInt( 2 ) ).setDest( rs.getString( 3 ) )
			.setStartLevel( rs.getInt( 4 ) ).setEndLevel( rs.getInt( 5 ) );
	}

	public String exportToFile( String fromPrefix )
		throws SQLException
	{
		StringBuilder result = new StringBuilder();
		for( GeographicCode code : getCodes( fromPrefix ) )
		{
			result.append( code.getCode() ).append( '\t' ).append( code.getDest() ).append( '\t' )
				.append( code.getStartLevel() ).append( '\t' ).append( code.getEndLevel() ).append( '\n' );
		}
		return result.toString();
	}

	/**
	 * Adds the code, or rewrites its destination and levels where the module has it.
	 */
	public void updateCode( GeographicCode code )
		throws SQLException
	{
		execute( "INSERT INTO voice_geocode (mid, code, dest_id, start_level, end_level) VALUES (?, ?, ?, ?, ?)"
			+ " ON DUPLICATE KEY UPDATE dest_id=VALUES(dest_id), start_level=VALUES(start_level), end_level=VALUES(end_level)",
			List.of( moduleId, code.getCode(), code.getDestId(), code.getStartLevel(), code.getEndLevel() ) );
	}

	public void deleteCode( String code )
		throws SQLException
	{
		sqlDelete( new BGSqlDeleteData().setTableName( "voice_geocode" ).setFilter( "mid=? AND code=?" ).setFilterParams( new Object[] { moduleId, code } ) );
	}

	public void deleteAllCodes()
		throws SQLException
	{
		sqlDelete( new BGSqlDeleteData().setTableName( "voice_geocode" ).setFilter( "mid=?" ).setFilterParams( new Object[] { moduleId } ) );
	}
}
