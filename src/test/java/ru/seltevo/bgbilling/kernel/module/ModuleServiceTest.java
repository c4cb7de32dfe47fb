package ru.seltevo.bgbilling.kernel.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.kernel.module.common.bean.Service;
import ru.seltevo.bgbilling.kernel.module.common.service.ModuleService;
import ru.seltevo.bgbilling.kernel.module.server.ModuleCache;

/**
 * What the screen's test does not reach through the published ModuleService: the instances of a
 * base module by its name, ModuleCache seeing each change at once, a module's services deleted
 * with it.
 */
class ModuleServiceTest
{
	@Test
	void instancesByNameCacheAndDelete()
		throws Exception
	{
		ModuleService service = TestServer.port( ModuleService.class, 0 );
		int id = service.moduleAdd( "voice", "Телефония 1" );
		assertEquals( "voice", ModuleCache.getInstance().getModule( id ).getInstalledModule().getName() );
		assertTrue( service.moduleByNameList( "voice" ).stream().anyMatch( m -> m.getId() == id && "Телефония 1".equals( m.getTitle() ) ) );
		assertTrue( service.moduleByNameList( "other" ).stream().noneMatch( m -> m.getId() == id ) );

		service.serviceUpdate( new Service( id ).setTitle( "Звонки" ) );
		service.moduleDelete( id );
		assertNull( ModuleCache.getInstance().getModule( id ) );
		assertTrue( service.serviceList( id ).isEmpty() );
	}
}
