/*
 * A note on a contract: its subject, when and by which user it was written, and whether the
 * customer sees it in the personal account.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import java.util.Date;

public class ContractNote
{
	private int id;
	private String title;
	private boolean visible;
	private Date dateTime;
	private int userId;

	public int getId()
	{
		return id;
	}

	public ContractNote setId( int id )
	{
		this.id = id;
		return this;
	}

	public String getTitle()
	{
		return title;
	}

	public ContractNote setTitle( String title )
	{
		this.title = title;
		return this;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public ContractNote setVisible( boolean visible )
	{
		this.visible = visible;
		return this;
	}

	public Date getDateTime()
	{
		return dateTime;
	}

	public ContractNote setDateTime( Date dateTime )
	{
		this.dateTime = dateTime;
		return this;
	}

	public int getUserId()
	{
		return userId;
	}

	public ContractNote setUserId( int userId )
	{
		this.userId = userId;
		return this;
	}
}
