/*
 * The contract of a global script: a user's class that a global script link names and that the
 * server runs on demand, with the parameters of the run and the connection of its transaction
 * (committed after the run, rolled back after a failure or a test run). What it prints is the
 * run's output, which the client shows and the run's log keeps.
 */
package ru.seltevo.bgbilling.kernel.script.server.dev;

import java.io.PrintWriter;
import java.sql.Connection;

import ru.seltevo.common.ParameterMap;

public interface GlobalScriptExecutable
{
    void execute( ParameterMap params, Connection con, PrintWriter out )
        throws Exception;
}
