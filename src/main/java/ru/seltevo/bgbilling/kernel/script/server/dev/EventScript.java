/*
 * The contract of an event script: a user's class, linked to an event type by an event-script
 * link, that handles the events of that type. What it prints goes to the run's output.
 */
package ru.seltevo.bgbilling.kernel.script.server.dev;

import java.io.PrintWriter;
import java.sql.Connection;

import ru.seltevo.bgbilling.kernel.event.Event;

public interface EventScript
{
    void onEvent( Event event, Connection con, PrintWriter out )
        throws Exception;
}
