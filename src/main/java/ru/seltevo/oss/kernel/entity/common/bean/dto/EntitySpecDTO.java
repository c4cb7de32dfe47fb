/*
 * An entity specification as listed: id, title, the template of its entities' titles, comment.
 */
package ru.seltevo.oss.kernel.entity.common.bean.dto;

import ru.seltevo.common.model.IdTitle;

public class EntitySpecDTO
	extends IdTitle
{
	private String entityTitleMacros;
	private String comment;

	public String getEntityTitleMacros()
	{
		return entityTitleMacros;
	}

	public EntitySpecDTO setEntityTitleMacros( String entityTitleMacros )
	{
		this.entityTitleMacros = entityTitleMacros;
		return this;
	}

	public String getComment()
	{
		return comment;
	}

	public EntitySpecDTO setComment( String comment )
	{
		this.comment = comment;
		return this;
	}
}
