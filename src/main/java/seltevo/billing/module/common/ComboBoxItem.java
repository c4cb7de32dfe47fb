/*
 * An item of the older panels' combo boxes: a string id shown by its title.
 */
package seltevo.billing.module.common;

import ru.seltevo.bgbilling.common.model.BGUListItem;

public class ComboBoxItem
	extends BGUListItem
{
	public ComboBoxItem( String id, String title )
	{
		super( id, title );
	}
}
