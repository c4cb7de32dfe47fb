/*
 * Tests EventScriptService in two parts. The first covers links from a script to an event: the
 * message for each missing field, then create, read, list, table view and delete, with a listener
 * counting the events fired along the way. The second covers event types and script functions, on
 * plugin, module, event type, function and backup rows seeded by SQL. Both use script id 9201, and
 * INSERT IGNORE lets a rerun reuse the seeded rows.
 */
package ru.seltevo.bgbilling.kernel.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.event.Event;
import ru.seltevo.bgbilling.kernel.event.EventListener;
import ru.seltevo.bgbilling.kernel.event.EventProcessor;
import ru.seltevo.bgbilling.kernel.script.common.bean.EventScriptLink;
import ru.seltevo.bgbilling.kernel.script.common.bean.EventType;
import ru.seltevo.bgbilling.kernel.script.common.bean.FunctionRow;
import ru.seltevo.bgbilling.kernel.script.common.service.EventScriptService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableDataSource;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.service.TableService;

class EventScriptServiceTest
{
	@Test
	void linkUpdateChecksAndCrud()
		throws Exception
	{
		EventScriptService service = TestServer.port( EventScriptService.class, 0 );
		// Each link below misses exactly one field and gets its own message; the third shows that
		// the title is what is reported as the script name.
		assertEquals( "Не указано имя класса.", assertThrows( BGException.class,
			() -> service.updateEventScriptLink( new EventScriptLink().setClassName( "" ).setEventKey( "E" ).setTitle( "T" ) ) ).getMessage() );
		assertEquals( "Не указано событие.", assertThrows( BGException.class,
			() -> service.updateEventScriptLink( new EventScriptLink().setClassName( "a.B" ).setTitle( "T" ) ) ).getMessage() );
		assertEquals( "Не указано имя скрипта.", assertThrows( BGException.class,
			() -> service.updateEventScriptLink( new EventScriptLink().setClassName( "a.B" ).setEventKey( "E" ) ) ).getMessage() );

		// The listener is registered on the base Event type, so it counts every event fired while
		// the link is saved, read and deleted. It is removed in finally so that later tests are
		// not counted.
		AtomicInteger events = new AtomicInteger();
		EventListener<Event> listener = e -> events.incrementAndGet();
		EventProcessor.getInstance().addListener( Event.class, listener );
		try
		{
			// Clears links left by an earlier run, so that exactly one link for script 9201 exists
			// after the save.
			TestServer.sql( "DELETE FROM event_script_link WHERE script_id=9201" );
			// No id is set, so the save creates the link.
			service.updateEventScriptLink( new EventScriptLink().setScriptId( 9201 ).setTitle( "Ссылка" ).setEventKey( "TimeTypesChangedEvent" )
				.setClassName( "a.B" ).setEnable( true ) );
			List<EventScriptLink> links = service.getEventLinksByScript( 9201 );
			assertEquals( 1, links.size() );
			int id = links.get( 0 ).getId();
			assertEquals( "a.B", service.getEventScriptLink( id ).getClassName() );
			assertTrue( service.getEventLinks().stream().anyMatch( l -> l.getId() == id ) );
			// The table "EventScriptLink" is filtered by the scriptId parameter.
			BGUTableDataSource table = TestServer.port( TableService.class, 0 ).tableDataSourceGet( "kernel", 0, "EventScriptLink",
				new BGUTableParams().addParam( "scriptId", 9201 ) );
			assertEquals( 1, table.getRows().size() );
			assertEquals( "Ссылка", table.getRows().get( 0 ).optValue( "title" ).orElse( null ) );
			// The event type used by the link does not appear in this listing.
			assertTrue( service.getEventTypeList( EventScriptService.Mode.MODE_ALL, true ).stream().noneMatch( t -> "TimeTypesChangedEvent".equals( t.getId() ) ) );

			service.deleteEventScriptLink( id );
			// A deleted link reads as null rather than throwing.
			assertNull( service.getEventScriptLink( id ) );
			// Two events in all were fired between adding and removing the listener.
			assertEquals( 2, events.get() );
		}
		finally
		{
			EventProcessor.getInstance().removeListener( Event.class, listener );
		}
		// A negative script id is refused.
		assertThrows( BGException.class, () -> service.getEventLinksByScript( -2 ) );
	}

	@Test
	void eventTypesAndFunctions()
		throws Exception
	{
		EventScriptService service = TestServer.port( EventScriptService.class, 0 );
		// A module_id of "p9201" refers to plugin 9201, and "9201" to module 9201; T1 has mode 1
		// and T2 mode 0. The function lists its event types as "T1, T2" with a space after the
		// comma.
		TestServer.sql( "INSERT IGNORE INTO plugin (id, name, title, pack_server) VALUES (9201, 'scripttest', 'Плагин', 'x')",
			"INSERT IGNORE INTO installed_module (name, title, package_server) VALUES ('scripttest', 'Тест', 'x')",
			"INSERT IGNORE INTO module (id, title, name) VALUES (9201, 'Модуль-Т', 'scripttest')",
			"INSERT IGNORE INTO event_type (id, module_id, title, mode) VALUES ('T1', 'p9201', 'Событие плагина', 1), ('T2', '9201', 'Событие модуля', 0)",
			"DELETE FROM script_function WHERE script_id=9201",
			"INSERT INTO script_function (id, script_id, title, event_types) VALUES (9201, 9201, 'Функция', 'T1, T2')",
			"INSERT INTO script_backup (type, object_id, time, data) VALUES ('FUNCTION', 9201, NOW(), 'old')" );

		List<EventType> contractTypes = service.getEventTypeList( EventScriptService.Mode.MODE_CONTRACT, false );
		// A plugin's event type is titled "Плагин", the plugin name, " => " and the type title.
		assertTrue( contractTypes.stream().anyMatch( t -> "Плагин scripttest => Событие плагина".equals( t.getTitle() ) ) );
		// T2 has mode 0 and is left out of the contract list, while the global list at 434 has it,
		// titled from the module's title.
		assertTrue( contractTypes.stream().noneMatch( t -> "T2".equals( t.getId() ) ) );
		assertTrue( service.getEventTypeList( EventScriptService.Mode.MODE_GLOBAL, false ).stream().anyMatch( t -> "Модуль Модуль-Т => Событие модуля".equals( t.getTitle() ) ) );
		assertEquals( "p9201", service.getEventTypesByEventId( "T1" ).get( 0 ).getModuleId() );

		List<FunctionRow> rows = service.getFunctionList( 9201 );
		assertEquals( 1, rows.size() );
		// The function row joins its types' titles with "; ", here the module's type before the
		// plugin's.
		assertEquals( "Модуль Модуль-Т => Событие модуля; Плагин scripttest => Событие плагина", rows.get( 0 ).getEventTypes() );
		// The stored "T1, T2" is split into the ids without the spaces.
		assertEquals( List.of( "T1", "T2" ), service.getFunction( 9201 ).getEventTypeIdList() );
		assertThrows( BGException.class, () -> service.getFunction( -1 ) );

		service.deleteFunction( 9201 );
		assertTrue( service.getFunctionList( 9201 ).isEmpty() );
		// Deleting the function also removes the script_backup rows with its id.
		assertEquals( 0, GlobalScriptServiceTest.count( "SELECT COUNT(*) FROM script_backup WHERE object_id=9201" ) );
	}
}
