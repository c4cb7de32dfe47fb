/*
 * Keys of a voice module instance's settings (the key=value lines of its module.config).
 */
package ru.seltevo.bgbilling.modules.voice.server.bean.enums;

public class ModuleSetupKeys
{
	/**
	 * Whether a geographic code import leaves out new codes that add nothing to a shorter code
	 * of the same destination.
	 */
	public static final String GEOCODE_IMPORT_COMPACT = "geocode.import.compact";
}
