package ru.seltevo.bgbilling.kernel.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGModule;
import ru.seltevo.bgbilling.kernel.module.common.bean.Service;
import ru.seltevo.bgbilling.kernel.module.common.service.ModuleService;
import ru.seltevo.bgbilling.kernel.module.server.ModuleCache;
import ru.seltevo.common.TimeUtils;
import ru.seltevo.common.model.Period;

/**
 * Module instances and their services through the published ModuleService.
 */
class ModuleServiceTest
{
	@Test
	void modulesAndServices()
		throws Exception
	{
		ModuleService service = TestServer.port( ModuleService.class, 0 );
		assertTrue( service.installedModuleList().stream().anyMatch( m -> "voice".equals( m.getName() ) ) );

		int id = service.moduleAdd( "voice", "Телефония 1" );
		assertEquals( "voice", ModuleCache.getInstance().getModule( id ).getInstalledModule().getName() );
		BGModule module = service.moduleByNameList( "voice" ).stream().filter( m -> m.getId() == id ).findFirst().orElseThrow();
		module.setTitle( "Телефония 2" );
		service.moduleUpdate( module );
		assertEquals( "Телефония 2", ModuleCache.getInstance().getModule( id ).getTitle() );

		Date from = TimeUtils.parseDate( "01.02.2024", "dd.MM.yyyy" );
		int sid = service.serviceUpdate( new Service( id ).setTitle( "Звонки" ).setUnit( 20000 ).setActivePeriod( new Period( from, null ) ).setConfig( "a=1" ) );
		Service saved = service.serviceList( id ).get( 0 );
		assertEquals( List.of( sid, 20000, from, "a=1", false ), List.of( saved.getId(), saved.getUnit(), saved.getActivePeriod().getDateFrom(), saved.getConfig(), saved.isUsing() ) );
		assertNull( saved.getActivePeriod().getDateTo() );
		assertEquals( sid, service.serviceUpdate( saved.setTitle( "Минуты" ).setUsing( true ) ) );
		assertTrue( service.serviceList( id ).get( 0 ).isUsing() );
		service.serviceDelete( sid );
		assertTrue( service.serviceList( id ).isEmpty() );

		service.serviceUpdate( new Service( id ).setTitle( "Звонки" ) );
		service.moduleDelete( id );
		assertNull( ModuleCache.getInstance().getModule( id ) );
		assertTrue( service.serviceList( id ).isEmpty() );
		assertTrue( service.moduleList().stream().noneMatch( m -> m.getId() == id ) );
	}
}
