/*
 * A BGPanel made to be a tab of the main window, named by its tab id.
 */
package ru.seltevo.bgbilling.client.common;

public class BGTabPanel
	extends BGPanel
{
	/**
	 * Name of the panel's resource bundle.
	 */
	protected String rb_name;

	/**
	 * @param title the tab's title; the main window takes it from the menu
	 */
	public BGTabPanel( String tabId, String title )
	{
		setName( tabId );
	}
}
