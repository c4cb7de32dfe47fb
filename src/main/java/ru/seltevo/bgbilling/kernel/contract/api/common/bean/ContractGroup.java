/*
 * A contract group: id, title, comment, and whether it is enabled and may be edited.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import ru.seltevo.common.model.IdTitle;

public class ContractGroup
	extends IdTitle
{
	private String comment;
	private boolean enabled;
	private boolean editable;

	public String getComment()
	{
		return comment;
	}

	public ContractGroup setComment( String comment )
	{
		this.comment = comment;
		return this;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public ContractGroup setEnabled( boolean enabled )
	{
		this.enabled = enabled;
		return this;
	}

	public boolean isEditable()
	{
		return editable;
	}

	public ContractGroup setEditable( boolean editable )
	{
		this.editable = editable;
		return this;
	}
}
