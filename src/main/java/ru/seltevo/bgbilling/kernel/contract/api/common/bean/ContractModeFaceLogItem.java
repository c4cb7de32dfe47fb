/*
 * One entry of a contract's face or mode change log: when, the new value's title and the user's name.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import java.util.Date;

public class ContractModeFaceLogItem
{
	private Date date;
	private String value;
	private String user;

	public Date getDate()
	{
		return date;
	}

	public ContractModeFaceLogItem setDate( Date date )
	{
		this.date = date;
		return this;
	}

	public String getValue()
	{
		return value;
	}

	public ContractModeFaceLogItem setValue( String value )
	{
		this.value = value;
		return this;
	}

	public String getUser()
	{
		return user;
	}

	public ContractModeFaceLogItem setUser( String user )
	{
		this.user = user;
		return this;
	}
}
