/*
 * A split pane without a border, its divider placed at the given pixel, and put back there by
 * resetToPreferredSizes.
 */
package ru.seltevo.bgbilling.client.common;

import java.awt.Component;

import javax.swing.JSplitPane;

public class BGSplitPaneNoBorder
	extends JSplitPane
{
	private final int dividerPlace;

	public BGSplitPaneNoBorder( int orientation, Component first, Component second, long dividerLocation )
	{
		super( orientation, first, second );
		setBorder( null );
		dividerPlace = (int)dividerLocation;
		setDividerLocation( dividerPlace );
	}

	@Override
	public void resetToPreferredSizes()
	{
		setDividerLocation( dividerPlace );
	}
}
