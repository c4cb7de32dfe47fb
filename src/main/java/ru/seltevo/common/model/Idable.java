/*
 * Anything that is known by an integer id.
 */
package ru.seltevo.common.model;

public interface Idable
{
	int getId();
}
