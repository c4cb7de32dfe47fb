/*
 * Base class for global scripts: keeps the output so that the script's own execute can print.
 */
package ru.seltevo.bgbilling.kernel.script.server.dev;

import java.io.PrintWriter;
import java.sql.Connection;

import ru.seltevo.common.ParameterMap;

public abstract class GlobalScriptBase
    implements GlobalScriptExecutable
{
    private PrintWriter out;

    @Override
    public void execute( ParameterMap params, Connection con, PrintWriter out )
        throws Exception
    {
        this.out = out;
        execute( params, con );
    }

    public abstract void execute( ParameterMap params, Connection con )
        throws Exception;

    protected void print( Object text )
    {
        out.println( text );
    }
}
