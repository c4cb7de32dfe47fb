/*
 * What an installed component is: a module, whose instances are made by users, or a plugin.
 */
package ru.seltevo.bgbilling.kernel.module.common.enums;

public enum ComponentType
{
	MODULE, PLUGIN
}
