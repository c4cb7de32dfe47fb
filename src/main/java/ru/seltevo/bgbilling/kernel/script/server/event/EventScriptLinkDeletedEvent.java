/*
 * Published after a link between an event and a script class was deleted.
 */
package ru.seltevo.bgbilling.kernel.script.server.event;

import ru.seltevo.bgbilling.kernel.event.Event;

public class EventScriptLinkDeletedEvent
    extends Event
{
    private final int linkId;

    public EventScriptLinkDeletedEvent( int linkId )
    {
        this.linkId = linkId;
    }

    public int getLinkId()
    {
        return linkId;
    }
}
