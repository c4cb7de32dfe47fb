/*
 * A tariff zone of a voice module instance (table voice_zone).
 */
package seltevo.billing.server.tariff.voice.bean;

import ru.seltevo.common.model.IdTitle;

public class Zone
	extends IdTitle
{
	public Zone( int id, String title )
	{
		super( id, title );
	}
}
