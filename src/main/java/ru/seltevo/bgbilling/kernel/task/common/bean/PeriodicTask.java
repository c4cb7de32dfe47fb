/*
 * A periodic task of the scheduler: its number, description and amount.
 */
package ru.seltevo.bgbilling.kernel.task.common.bean;

public class PeriodicTask
{
	/**
	 * The task's number. SchedulerServiceImpl fills it from column id and orders the list by it.
	 */
	private int id;
	private String description;
	private int amount;

	public int getId()
	{
		return id;
	}

	public PeriodicTask setId( int id )
	{
		this.id = id;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * Like the other setters, this returns this so calls chain, as SchedulerServiceImpl's row
	 * mapping does.
	 */
	public PeriodicTask setDescription( String description )
	{
		this.description = description;
		return this;
	}

	public int getAmount()
	{
		return amount;
	}

	public PeriodicTask setAmount( int amount )
	{
		this.amount = amount;
		return this;
	}
}
