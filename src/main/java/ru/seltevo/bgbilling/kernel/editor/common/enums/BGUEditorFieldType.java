/*
 * Enumerates the kinds of input an editor field can take.
 */
package ru.seltevo.bgbilling.kernel.editor.common.enums;

public enum BGUEditorFieldType {
    TEXT,
    INTEGER,
    DECIMAL,
    BOOLEAN,
    COMBOBOX,
    DATE, TEXTAREA;
}
