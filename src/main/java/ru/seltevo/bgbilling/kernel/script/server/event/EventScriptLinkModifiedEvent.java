/*
 * Published after a link between an event and a script class was saved.
 */
package ru.seltevo.bgbilling.kernel.script.server.event;

import ru.seltevo.bgbilling.kernel.event.Event;
import ru.seltevo.bgbilling.kernel.script.common.bean.EventScriptLink;

public class EventScriptLinkModifiedEvent
    extends Event
{
    private final EventScriptLink link;

    public EventScriptLinkModifiedEvent( EventScriptLink link )
    {
        this.link = link;
    }

    public EventScriptLink getLink()
    {
        return link;
    }
}
