/*
 * Drives ContractHierarchyService through its proxy on two fixed contracts, 9001 and 9002, and
 * checks each step by reading the super contract id from the database. The insert resets super_cid
 * to 0 when the rows already exist, so reruns start with 9002 free. The steps run in a set order:
 * linking a contract to itself is refused, a veto refuses the link, the link is made, a repeated
 * link is refused, then the contract is freed and a second free is refused.
 */
package ru.seltevo.bgbilling.kernel.contract.hierarchy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.Server;
import ru.seltevo.bgbilling.kernel.contract.api.server.dao.ContractDao;
import ru.seltevo.bgbilling.kernel.contract.hierarchy.common.service.ContractHierarchyService;
import ru.seltevo.bgbilling.kernel.event.EventListener;
import ru.seltevo.bgbilling.kernel.event.EventProcessor;
import ru.seltevo.bgbilling.kernel.event.events.ContractAddingSubEvent;

class ContractHierarchyServiceTest
{
	private static int superContractId( int id )
		throws Exception
	{
		// Opens its own connection on each call and reads the contract through ContractDao.
		try( Connection con = Server.newConnection() )
		{
			return new ContractDao( con, 1 ).get( id ).getSuperContractId();
		}
	}

	@Test
	void addSubAndFree()
		throws Exception
	{
		ContractHierarchyService service = TestServer.port( ContractHierarchyService.class, 0 );
		TestServer.sql( "INSERT INTO contract (id, title) VALUES (9001, 'H-1'), (9002, 'H-2') ON DUPLICATE KEY UPDATE super_cid=0" );

		assertThrows( BGException.class, () -> service.addSub( 9001, 9001, 0 ) );

		// The server runs in this JVM, so a listener added to the EventProcessor instance sees the
		// event of the service call; setting an error refuses the link with that text.
		EventListener<ContractAddingSubEvent> veto = e -> e.setError( "нельзя" );
		EventProcessor.getInstance().addListener( ContractAddingSubEvent.class, veto );
		BGException refused = assertThrows( BGException.class, () -> service.addSub( 9001, 9002, 1 ) );
		// Removed at once so the next addSub is not refused.
		EventProcessor.getInstance().removeListener( ContractAddingSubEvent.class, veto );
		assertTrue( refused.getMessage().contains( "нельзя" ) );
		// The refused link leaves 9002 without a super contract.
		assertEquals( 0, superContractId( 9002 ) );

		service.addSub( 9001, 9002, 1 );
		assertEquals( 9001, superContractId( 9002 ) );
		assertThrows( BGException.class, () -> service.addSub( 9001, 9002, 1 ) );

		service.freeContract( 9002 );
		assertEquals( 0, superContractId( 9002 ) );
		assertThrows( BGException.class, () -> service.freeContract( 9002 ) );
	}
}
