/*
 * A geographic code of a voice module instance (table voice_geocode): the code, its destination
 * and levels and, in the tree of a zone map, its zone there and the longer codes under it (null for
 * a leaf).
 */
package seltevo.billing.server.tariff.voice.bean;

import java.util.List;

public class GeographicCode
{
	private String code;
	private int destId;
	private String dest;
	private int startLevel;
	private int endLevel;
	private int zoneId;
	private String zone;
	private List<GeographicCode> subList;

	public String getCode()
	{
		return code;
	}

	public GeographicCode setCode( String code )
	{
		this.code = code;
		return this;
	}

	public int getDestId()
	{
		return destId;
	}

	public GeographicCode setDestId( int destId )
	{
		this.destId = destId;
		return this;
	}

	public String getDest()
	{
		return dest;
	}

	public GeographicCode setDest( String dest )
	{
		this.dest = dest;
		return this;
	}

	public int getStartLevel()
	{
		return startLevel;
	}

	public GeographicCode setStartLevel( int startLevel )
	{
		this.startLevel = startLevel;
		return this;
	}

	public int getEndLevel()
	{
		return endLevel;
	}

	public GeographicCode setEndLevel( int endLevel )
	{
		this.endLevel = endLevel;
		return this;
	}

	public int getZoneId()
	{
		return zoneId;
	}

	public GeographicCode setZoneId( int zoneId )
	{
		this.zoneId = zoneId;
		return this;
	}

	public String getZone()
	{
		return zone;
	}

	public GeographicCode setZone( String zone )
	{
		this.zone = zone;
		return this;
	}

	public List<GeographicCode> getSubList()
	{
		return subList;
	}

	public GeographicCode setSubList( List<GeographicCode> subList )
	{
		this.subList = subList;
		return this;
	}
}
