/*
 * A table cell renderer that shows numbers right-aligned in a decimal format.
 */
package ru.seltevo.bgbilling.client.common.table.renderer;

import java.text.DecimalFormat;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders table cells right-aligned, formatting each Number through a DecimalFormat pattern and
 * passing any other value, null included, to the default rendering unchanged.
 */
public class DecimalTableCellRenderer
	extends DefaultTableCellRenderer
{
	private final DecimalFormat format;

	public DecimalTableCellRenderer( String pattern )
	{
		format = new DecimalFormat( pattern );
		setHorizontalAlignment( RIGHT );
	}

	/**
	 * Pattern "0" drops the fraction by rounding, so 12.7 shows as 13 under DecimalFormat's
	 * default half-even mode.
	 */
	public static DecimalTableCellRenderer INTEGER()
	{
		return new DecimalTableCellRenderer( "0" );
	}

	@Override
	protected void setValue( Object value )
	{
		super.setValue( value instanceof Number ? format.format( value ) : value );
	}
}
