/*
 * Checks the time type service end to end: create, list, read, update and delete go through the
 * port for id 0. An EventProcessor listener counts TimeTypesChangedEvent, so the test checks how
 * many changes raised an event. Because EventProcessor.getInstance() is shared, the listener is
 * removed in finally.
 */
package ru.seltevo.bgbilling.kernel.tariff.timetype;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.event.EventListener;
import ru.seltevo.bgbilling.kernel.event.EventProcessor;
import ru.seltevo.bgbilling.kernel.tariff.timetype.common.bean.TimeType;
import ru.seltevo.bgbilling.kernel.tariff.timetype.common.service.TimeTypeService;
import ru.seltevo.bgbilling.kernel.tariff.timetype.event.TimeTypesChangedEvent;

class TimeTypeServiceTest
{
	@Test
	void createListGetDelete()
		throws Exception
	{
		TimeTypeService service = TestServer.port( TimeTypeService.class, 0 );
		AtomicInteger events = new AtomicInteger();
		EventListener<TimeTypesChangedEvent> listener = e -> events.incrementAndGet();
		EventProcessor.getInstance().addListener( TimeTypesChangedEvent.class, listener );
		try
		{
			// nanoTime makes the title unique, so the new type can be found by title in the list.
			String title = "Ночь " + System.nanoTime();
			// With no id set, updateTimeType creates a new type. The test then reads its id back
			// from the list.
			service.updateTimeType( new TimeType().setTitle( title ).setData( "22-06" ) );
			int id = service.getTimeTypeList().stream().filter( t -> title.equals( t.getTitle() ) ).findFirst().orElseThrow().getId();
			assertEquals( "22-06", service.getTimeType( id ).getData() );

			service.updateTimeType( new TimeType().setId( id ).setTitle( title ).setData( "23-07" ) );
			assertEquals( "23-07", service.getTimeType( id ).getData() );

			service.deleteTimeType( id );
			assertTrue( service.getTimeTypeList().stream().noneMatch( t -> t.getId() == id ) );
			assertThrows( BGException.class, () -> service.getTimeType( id ) );
			// Deleting id 0 fails with BGException.
			assertThrows( BGException.class, () -> service.deleteTimeType( 0 ) );
			// Three events are expected, one each for create, update and delete. The failed delete
			// of id 0 must not raise one.
			assertEquals( 3, events.get() );
		}
		finally
		{
			EventProcessor.getInstance().removeListener( TimeTypesChangedEvent.class, listener );
		}
	}
}
