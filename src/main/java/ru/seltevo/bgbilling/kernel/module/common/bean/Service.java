/*
 * A service of a module instance (table service): its title, unit code (10000 piece, 20000
 * second, 30000 byte), active period, "used" flag and config text.
 */
package ru.seltevo.bgbilling.kernel.module.common.bean;

import ru.seltevo.common.model.IdTitle;
import ru.seltevo.common.model.Period;

/**
 * Setters return this so that calls chain; the id and title come from IdTitle.
 */
public class Service
	extends IdTitle
{
	private int moduleId;
	private int unit;
	private Period activePeriod;
	private boolean using;
	private String config;

	public Service()
	{
	}

	/**
	 * Ties a new service to its module instance, while unit stays 0, using stays false, and the
	 * period and config stay null until set.
	 */
	public Service( int moduleId )
	{
		this.moduleId = moduleId;
	}

	/**
	 * Narrows the return type to Service so this setter chains with the others, as in new
	 * Service(3).setTitle("Traffic").setUnit(30000).
	 */
	@Override
	public Service setTitle( String title )
	{
		super.setTitle( title );
		return this;
	}

	public int getModuleId()
	{
		return moduleId;
	}

	public Service setModuleId( int moduleId )
	{
		this.moduleId = moduleId;
		return this;
	}

	public int getUnit()
	{
		return unit;
	}

	public Service setUnit( int unit )
	{
		this.unit = unit;
		return this;
	}

	public Period getActivePeriod()
	{
		return activePeriod;
	}

	public Service setActivePeriod( Period activePeriod )
	{
		this.activePeriod = activePeriod;
		return this;
	}

	public boolean isUsing()
	{
		return using;
	}

	public Service setUsing( boolean using )
	{
		this.using = using;
		return this;
	}

	public String getConfig()
	{
		return config;
	}

	public Service setConfig( String config )
	{
		this.config = config;
		return this;
	}
}
