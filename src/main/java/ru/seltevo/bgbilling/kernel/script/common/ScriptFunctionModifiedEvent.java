/*
 * Published after a script function was changed or deleted.
 */
package ru.seltevo.bgbilling.kernel.script.common;

import ru.seltevo.bgbilling.kernel.event.Event;

public class ScriptFunctionModifiedEvent
    extends Event
{
    private final int functionId;

    public ScriptFunctionModifiedEvent( int functionId )
    {
        this.functionId = functionId;
    }

    public int getFunctionId()
    {
        return functionId;
    }
}
