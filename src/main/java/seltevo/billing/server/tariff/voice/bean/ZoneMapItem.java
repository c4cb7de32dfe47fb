/*
 * One code of a zone map (table voice_zone_map_item): its zone and its start and end levels.
 */
package seltevo.billing.server.tariff.voice.bean;

public class ZoneMapItem
{
	/**
	 * Id of the map in voice_zone_map; ZoneMapItemDao sets it on import, while its export reader
	 * leaves it 0.
	 */
	private int mapId;
	private String gCode;
	private int zoneId;
	/**
	 * Each level is written on its own by ZoneMapItemDao.updateItemLevel.
	 */
	private int levelStart;
	private int levelEnd;

	public int getMapId()
	{
		return mapId;
	}

	/**
	 * Setters return nothing, unlike the chained setters of the other beans here, so each field is
	 * set in its own statement.
	 */
	public void setMapId( int mapId )
	{
		this.mapId = mapId;
	}

	public String getGCode()
	{
		return gCode;
	}

	public void setGCode( String gCode )
	{
		this.gCode = gCode;
	}

	public int getZoneId()
	{
		return zoneId;
	}

	public void setZoneId( int zoneId )
	{
		this.zoneId = zoneId;
	}

	public int getLevelStart()
	{
		return levelStart;
	}

	public void setLevelStart( int levelStart )
	{
		this.levelStart = levelStart;
	}

	public int getLevelEnd()
	{
		return levelEnd;
	}

	public void setLevelEnd( int levelEnd )
	{
		this.levelEnd = levelEnd;
	}
}
