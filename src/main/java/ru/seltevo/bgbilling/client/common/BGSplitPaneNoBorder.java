/*
 * A split pane without a border, its divider placed at the given pixel.
 */
package ru.seltevo.bgbilling.client.common;

import java.awt.Component;

import javax.swing.JSplitPane;

public class BGSplitPaneNoBorder
	extends JSplitPane
{
	public BGSplitPaneNoBorder( int orientation, Component first, Component second, long dividerLocation )
	{
		super( orientation, first, second );
		setBorder( null );
		setDividerLocation( (int)dividerLocation );
	}
}
