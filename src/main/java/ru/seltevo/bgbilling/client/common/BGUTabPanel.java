/*
 * A BGUPanel made to be a tab of the main window, named by its tab id.
 */
package ru.seltevo.bgbilling.client.common;

public class BGUTabPanel
	extends BGUPanel
{
	/**
	 * @param title the tab's title; the main window takes it from the menu
	 */
	public BGUTabPanel( ClientContext context, String tabId, String title )
	{
		super( context );
		setName( tabId );
	}
}
