/*
 * A behaviour script set on a contract for a period, with a comment.
 */
package ru.seltevo.bgbilling.kernel.contract.script.common.bean;

import ru.seltevo.common.model.Period;

/**
 * The setters return this so a row can be mapped in one chained expression, as the contract
 * scripts service does.
 */
public class ContractScript
{
	private int id;
	/**
	 * Read from the script column as plain text.
	 */
	private String script;
	/**
	 * Built by the service from the row's date1 and date2 columns.
	 */
	private Period period;
	private String comment;

	public int getId()
	{
		return id;
	}

	public ContractScript setId( int id )
	{
		this.id = id;
		return this;
	}

	public String getScript()
	{
		return script;
	}

	public ContractScript setScript( String script )
	{
		this.script = script;
		return this;
	}

	public Period getPeriod()
	{
		return period;
	}

	public ContractScript setPeriod( Period period )
	{
		this.period = period;
		return this;
	}

	public String getComment()
	{
		return comment;
	}

	public ContractScript setComment( String comment )
	{
		this.comment = comment;
		return this;
	}
}
