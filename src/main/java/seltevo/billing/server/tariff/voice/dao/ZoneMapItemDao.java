/*
 * Reads and writes the zone-map items of a voice module instance: the zone and the start and end
 * levels of a code in a map. Export and import use one XML form:
 * <zones><item code="..." zone="..." levelStart="..." levelEnd="..."/>...</zones>.
 */
package seltevo.billing.server.tariff.voice.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.w3c.dom.Element;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlDeleteData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.common.Utils;
import ru.seltevo.common.XMLUtils;
import seltevo.billing.server.tariff.voice.bean.ZoneMapItem;

public class ZoneMapItemDao
	extends AbstractDaoConstant
{
	private final int moduleId;

	public ZoneMapItemDao( Connection con, int moduleId )
	{
		super( con );
		this.moduleId = moduleId;
	}

	/**
	 * Sets the zone of the item's code in its map.
	 */
	public void updateItem( ZoneMapItem item )
		throws SQLException
	{
		update( item, "zone_id", item.getZoneId() );
	}

	/**
	 * Sets the start level (start true) or the end level of the item's code in its map.
	 */
	public void updateItemLevel( ZoneMapItem item, boolean start )
		throws SQLException
	{
		update( item, start ? "level_start" : "level_end", start ? item.getLevelStart() : item.getLevelEnd() );
	}

	private void update( ZoneMapItem item, String column, int value )
		throws SQLException
	{
		execute( "INSERT INTO voice_zone_map_item (mid, map_id, code, " + column + ") VALUES (?, ?, ?, ?) ON DUPLICATE KEY UPDATE "
			+ column + "=VALUES(" + column + ")", List.of( moduleId, item.getMapId(), item.getGCode(), value ) );
	}

	/**
	 * Writes the zones element with the map's items under parent.
	 */
	public void exportToFile( int mapId, Element parent )
		throws SQLException
	{
		Element zones = XMLUtils.createElement( parent, "zones" );
		for( ZoneMapItem item : select( "SELECT code, zone_id, level_start, level_end FROM voice_zone_map_item WHERE mid=? AND map_id=? ORDER BY code", rs -> {
			ZoneMapItem result = new ZoneMapItem();
			result.setGCode( rs.getString( 1 ) );
			result.setZoneId( rs.getInt( 2 ) );
			result.setLevelStart( rs.getInt( 3 ) );
			result.setLevelEnd( rs.getInt( 4 ) );
			return result;
		}, moduleId, mapId ) )
		{
			Element element = XMLUtils.createElement( zones, "item" );
			element.setAttribute( "code", item.getGCode() );
			element.setAttribute( "zone", String.valueOf( item.getZoneId() ) );
			element.setAttribute( "levelStart", String.valueOf( item.getLevelStart() ) );
			element.setAttribute( "levelEnd", String.valueOf( item.getLevelEnd() ) );
		}
	}

	/**
	 * Sets the items of the exported XML text in the map; items of other codes stay.
	 */
	public void importFromFile( int mapId, String data )
		throws SQLException
	{
		for( Element element : XMLUtils.selectElements( XMLUtils.parseDocument( data ), "/zones/item" ) )
		{
			ZoneMapItem item = new ZoneMapItem();
			item.setMapId( mapId );
			item.setGCode( element.getAttribute( "code" ) );
			item.setZoneId( Utils.parseInt( element.getAttribute( "zone" ) ) );
			item.setLevelStart( Utils.parseInt( element.getAttribute( "levelStart" ) ) );
			item.setLevelEnd( Utils.parseInt( element.getAttribute( "levelEnd" ) ) );
			updateItem( item );
			updateItemLevel( item, true );
			updateItemLevel( item, false );
		}
	}

	/**
	 * Removes the code from every map of the module.
	 */
	public void deleteCode( String code )
		throws SQLException
	{
		sqlDelete( new BGSqlDeleteData().setTableName( "voice_zone_map_item" ).setFilter( "mid=? AND code=?" ).setFilterParams( new Object[] { moduleId, code } ) );
	}

	public void deleteAllCodes()
		throws SQLException
	{
		sqlDelete( new BGSqlDeleteData().setTableName( "voice_zone_map_item" ).setFilter( "mid=?" ).setFilterParams( new Object[] { moduleId } ) );
	}
}
