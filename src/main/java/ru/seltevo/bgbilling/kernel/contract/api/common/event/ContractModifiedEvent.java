/*
 * Published after a contract was changed by a user.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.event;

import ru.seltevo.bgbilling.kernel.event.Event;

public class ContractModifiedEvent
	extends Event
{
	private final int contractId;

	public ContractModifiedEvent( int userId, int contractId )
	{
		super( userId );
		this.contractId = contractId;
	}

	public int getContractId()
	{
		return contractId;
	}
}
