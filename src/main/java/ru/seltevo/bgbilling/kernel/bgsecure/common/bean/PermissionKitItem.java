/*
 * A permission kit with the numbers of its actions and action groups and of the roles that hold it.
 */
package ru.seltevo.bgbilling.kernel.bgsecure.common.bean;

import ru.seltevo.common.model.IdTitle;

/**
 * One row of the permission kit list; the three counts are filled from subqueries in
 * RoleServiceImpl.getPermissionKitItems and are plain numbers with no link back to the tables.
 */
public class PermissionKitItem
	extends IdTitle
{
	private String description;
	/**
	 * Rows of permission_kit_action for this kit with action_group 0.
	 */
	private int actionCount;
	/**
	 * Rows of permission_kit_action for this kit with action_group 1.
	 */
	private int actionGroupCount;
	/**
	 * Rows of role_permission_kit that name this kit.
	 */
	private int roleCount;

	public String getDescription()
	{
		return description;
	}

	public PermissionKitItem setDescription( String description )
	{
		this.description = description;
		return this;
	}

	public int getActionCount()
	{
		return actionCount;
	}

	public PermissionKitItem setActionCount( int actionCount )
	{
		this.actionCount = actionCount;
		return this;
	}

	public int getActionGroupCount()
	{
		return actionGroupCount;
	}

	public PermissionKitItem setActionGroupCount( int actionGroupCount )
	{
		this.actionGroupCount = actionGroupCount;
		return this;
	}

	public int getRoleCount()
	{
		return roleCount;
	}

	public PermissionKitItem setRoleCount( int roleCount )
	{
		this.roleCount = roleCount;
		return this;
	}
}
