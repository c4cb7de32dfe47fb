/*
 * A contract: its number (title), comment, and the contract it is a sub-contract of (0 for none)
 * with the sub-contract mode.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import ru.seltevo.common.model.IdTitle;

public class Contract
	extends IdTitle
{
	private String comment;
	private int superContractId;
	private int subMode;

	public String getComment()
	{
		return comment;
	}

	public Contract setComment( String comment )
	{
		this.comment = comment;
		return this;
	}

	public int getSuperContractId()
	{
		return superContractId;
	}

	public Contract setSuperContractId( int superContractId )
	{
		this.superContractId = superContractId;
		return this;
	}

	public int getSubMode()
	{
		return subMode;
	}

	public Contract setSubMode( int subMode )
	{
		this.subMode = subMode;
		return this;
	}
}
