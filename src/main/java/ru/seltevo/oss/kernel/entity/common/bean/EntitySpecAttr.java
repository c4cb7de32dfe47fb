/*
 * An attribute of entity specifications: id, title and type code (3 is a list of items).
 */
package ru.seltevo.oss.kernel.entity.common.bean;

import ru.seltevo.common.model.IdTitle;

public class EntitySpecAttr
	extends IdTitle
{
	private int type;

	public int getType()
	{
		return type;
	}

	public EntitySpecAttr setType( int type )
	{
		this.type = type;
		return this;
	}
}
