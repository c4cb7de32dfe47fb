/*
 * Published after a time type was saved or deleted, so that caches of time types reload.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype.event;

import ru.seltevo.bgbilling.kernel.event.Event;

public class TimeTypesChangedEvent
	extends Event
{
}
