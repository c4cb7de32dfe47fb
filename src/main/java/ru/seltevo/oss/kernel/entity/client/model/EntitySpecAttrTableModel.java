/*
 * The table of entity specification attributes: id and title.
 */
package ru.seltevo.oss.kernel.entity.client.model;

import ru.seltevo.common.client.table.BGTableModel;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpecAttr;

public class EntitySpecAttrTableModel
	extends BGTableModel<EntitySpecAttr>
{
	/**
	 * Unlike the list item model, the table name comes from the caller and is passed on with the
	 * bean class.
	 */
	public EntitySpecAttrTableModel( String name )
	{
		super( name, EntitySpecAttr.class );
	}

	@Override
	protected void initColumns()
	{
		// Two columns, the id and then the title, as in the list item model.
		addColumnId();
		addColumn( "Название", 200, 400, -1, "title" );
	}
}
