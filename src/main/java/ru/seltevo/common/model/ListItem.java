/*
 * An item that a list shows by its id and title.
 */
package ru.seltevo.common.model;

public interface ListItem
	extends Idable
{
	String getTitle();
}
