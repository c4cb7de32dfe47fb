/*
 * A period: two date fields, from and to, either of which may be empty.
 */
package ru.seltevo.bgbilling.client.common;

import java.awt.FlowLayout;
import java.time.LocalDate;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ru.seltevo.common.model.Period;

public class BGControlPanelPeriodNoB
	extends JPanel
{
	private final BGControlPanelDateNoB from = new BGControlPanelDateNoB();
	private final BGControlPanelDateNoB to = new BGControlPanelDateNoB();

	public BGControlPanelPeriodNoB()
	{
		this( true );
	}

	/**
	 * @param today whether the period starts as beginning today
	 */
	public BGControlPanelPeriodNoB( boolean today )
	{
		super( new FlowLayout( FlowLayout.LEFT, 2, 0 ) );
		add( from );
		add( new JLabel( "-" ) );
		add( to );
		if( today )
		{
			from.setLocalDate( LocalDate.now() );
		}
	}

	public Period getPeriod()
	{
		return new Period( from.getDate(), to.getDate() );
	}

	public void setPeriod( Period period )
	{
		from.setDate( period == null ? null : period.getDateFrom() );
		to.setDate( period == null ? null : period.getDateTo() );
	}
}
