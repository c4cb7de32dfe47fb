/*
 * The kinds of script code that backups are kept for.
 */
package ru.seltevo.bgbilling.kernel.script.common.enums;

public enum ScriptType
{
    FUNCTION
}
