/*
 * The table of the items of a list attribute: id and title.
 */
package ru.seltevo.oss.kernel.entity.client.model;

import ru.seltevo.common.client.table.BGTableModel;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpecAttrListItem;

public class EntitySpecAttrListItemTableModel
	extends BGTableModel<EntitySpecAttrListItem>
{
	public EntitySpecAttrListItemTableModel()
	{
		super( "entitySpecAttrListItem", EntitySpecAttrListItem.class );
	}

	@Override
	protected void initColumns()
	{
		addColumnId();
		addColumn( "Значение", 100, 200, -1, "title" );
	}
}
