/*
 * Base class for event scripts: keeps the output so that the script's own onEvent can print.
 */
package ru.seltevo.bgbilling.kernel.script.server.dev;

import java.io.PrintWriter;
import java.sql.Connection;

import ru.seltevo.bgbilling.kernel.event.Event;

public abstract class EventScriptBase
    implements EventScript
{
    private PrintWriter out;

    @Override
    public void onEvent( Event event, Connection con, PrintWriter out )
        throws Exception
    {
        this.out = out;
        onEvent( event, con );
    }

    public abstract void onEvent( Event event, Connection con )
        throws Exception;

    protected void print( Object text )
    {
        out.println( text );
    }
}
