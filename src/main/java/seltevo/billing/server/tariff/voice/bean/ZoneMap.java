/*
 * A zone map of a voice module instance (table voice_zone_map): which zone each code falls in.
 */
package seltevo.billing.server.tariff.voice.bean;

import ru.seltevo.common.model.IdTitle;

public class ZoneMap
	extends IdTitle
{
	public ZoneMap()
	{
	}

	public ZoneMap( int id, String title )
	{
		super( id, title );
	}
}
