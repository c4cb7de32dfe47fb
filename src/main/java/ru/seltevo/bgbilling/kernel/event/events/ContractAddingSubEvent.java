/*
 * Asked of the listeners before a contract is put under another as a sub-contract; a listener
 * that sets an error (or fails) refuses the link.
 */
package ru.seltevo.bgbilling.kernel.event.events;

import ru.seltevo.bgbilling.kernel.contract.api.common.bean.Contract;
import ru.seltevo.bgbilling.kernel.event.Event;

public class ContractAddingSubEvent
	extends Event
{
	private final Contract superContract;
	private final Contract subContract;

	public ContractAddingSubEvent( int userId, Contract superContract, Contract subContract )
	{
		super( userId );
		this.superContract = superContract;
		this.subContract = subContract;
	}

	public Contract getSuperContract()
	{
		return superContract;
	}

	public Contract getSubContract()
	{
		return subContract;
	}
}
