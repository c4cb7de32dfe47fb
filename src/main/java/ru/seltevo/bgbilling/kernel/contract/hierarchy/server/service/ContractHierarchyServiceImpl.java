/*
 * Server side of the contract hierarchy service. Each method first validates the ids and then
 * works inside tryCall with a ContractDao bound to the service connection and the calling user.
 * addSub lets listeners of ContractAddingSubEvent veto the link before the DAO writes it.
 * freeContract detaches a contract through the DAO and queues modification events for both
 * contracts involved, to be published after commit.
 */
package ru.seltevo.bgbilling.kernel.contract.hierarchy.server.service;

import jakarta.jws.WebService;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.BGIllegalArgumentException;
import ru.seltevo.bgbilling.common.BGMessageException;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.Contract;
import ru.seltevo.bgbilling.kernel.contract.api.common.event.ContractModifiedEvent;
import ru.seltevo.bgbilling.kernel.contract.api.server.dao.ContractDao;
import ru.seltevo.bgbilling.kernel.contract.hierarchy.common.service.ContractHierarchyService;
import ru.seltevo.bgbilling.kernel.event.EventProcessor;
import ru.seltevo.bgbilling.kernel.event.events.ContractAddingSubEvent;
import ru.seltevo.common.Utils;

@WebService(endpointInterface = "ru.seltevo.bgbilling.kernel.contract.hierarchy.common.service.ContractHierarchyService")
public class ContractHierarchyServiceImpl
	extends AbstractService
	implements ContractHierarchyService
{
	@Override
	public void addSub(int superId, int subId, int subMode) throws BGException
	{
		// Non-positive ids are rejected before any database access.
		if (superId <= 0 || subId <= 0)
			throw new BGIllegalArgumentException();

		// A contract cannot be its own sub-contract, and the message is shown to the user.
		if (superId == subId)
			throw new BGMessageException("Договор не может совпадать с субдоговором!");

		tryCall(() -> {
			final ContractDao contractDao = new ContractDao(getConnection(), userId);

			final ContractAddingSubEvent event = new ContractAddingSubEvent(userId, contractDao.get(superId), contractDao.get(subId));
			// The event is handled through request, and its error text is read on the very next
			// line; a non-blank error aborts the call before the DAO writes anything.
			EventProcessor.getInstance().request(event);
			if (Utils.notBlankString(event.getError()))
				throw new BGMessageException("Ошибка добавления субдоговора: " + event.getError());

			// The DAO reports failure as non-blank text instead of throwing, so a blank result
			// means success.
			final String error = contractDao.addSub(superId, subId, subMode);
			if (Utils.notBlankString(error))
				throw new BGException(error);
		});
	}

	@Override
	public void freeContract(int contractId) throws BGException
	{
		if (contractId <= 0)
			throw new BGIllegalArgumentException();

		tryCall(() -> {
			final ContractDao contractDao = new ContractDao(getConnection(), userId);
			// The contract is loaded before it is freed so that its super-contract id is still at
			// hand for the second event.
			final Contract contract = contractDao.get(contractId);
			final String error = contractDao.freeContract(contractId);
			if (Utils.notBlankString(error))
				throw new BGException(error);

			context.publishAfterCommit(new ContractModifiedEvent(userId, contractId));
			context.publishAfterCommit(new ContractModifiedEvent(userId, contract.getSuperContractId()));
		});
	}
}
