package ru.seltevo.bgbilling.kernel.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.resource.common.bean.NumberResourceItem;
import ru.seltevo.bgbilling.kernel.resource.common.bean.ResourceCategory;
import ru.seltevo.bgbilling.kernel.resource.common.service.NumberResourceService;
import ru.seltevo.common.model.Period;

class NumberResourceServiceTest
{
	private static Date date( String text )
	{
		return Date.from( LocalDate.parse( text ).atStartOfDay( ZoneId.systemDefault() ).toInstant() );
	}

	private static String numbers( NumberResourceService service, int category, String status, String onDate )
		throws BGException
	{
		return service.resourceTable( category, status, onDate == null ? null : date( onDate ), "", "" ).stream()
			.map( NumberResourceItem::getNumber ).collect( Collectors.joining( "," ) );
	}

	private static int category( List<ResourceCategory> tree, String title )
	{
		for( ResourceCategory category : tree == null ? List.<ResourceCategory>of() : tree )
		{
			int id = title.equals( category.getTitle() ) ? category.getId() : category( category.getChildren(), title );
			if( id > 0 )
			{
				return id;
			}
		}
		return 0;
	}

	@Test
	void categoryTree()
		throws Exception
	{
		NumberResourceService service = TestServer.port( NumberResourceService.class, 0 );
		String title = "Город " + System.nanoTime();
		service.categoryUpdate( 0, 0, title, "все" );
		int parent = category( service.categoryTree(), title );
		service.categoryUpdate( 0, parent, title + " центр", "" );
		int child = category( service.categoryTree(), title + " центр" );
		// an edit keeps the parent that the editor does not send
		service.categoryUpdate( child, 0, title + " юг", "новый" );

		ResourceCategory root = service.categoryTree().stream().filter( c -> c.getId() == parent ).findFirst().orElseThrow();
		assertEquals( List.of( child ), root.getChildren().stream().map( ResourceCategory::getId ).toList() );
		assertEquals( "новый", service.categoryGet( child ).getComment() );
		assertThrows( BGException.class, () -> service.categoryUpdate( 0, 0, " ", "" ) );
		assertThrows( BGException.class, () -> service.categoryDelete( parent ) );
		service.categoryDelete( child );
		service.categoryDelete( parent );
		assertEquals( 0, category( service.categoryTree(), title ) );
		assertThrows( BGException.class, () -> service.categoryGet( parent ) );
	}

	@Test
	void numbersFiltersReserveUseAndSynchronize()
		throws Exception
	{
		NumberResourceService service = TestServer.port( NumberResourceService.class, 0 );
		String title = "Номера " + System.nanoTime();
		service.categoryUpdate( 0, 0, title, "" );
		service.categoryUpdate( 0, 0, title + " 2", "" );
		int category = category( service.categoryTree(), title ), other = category( service.categoryTree(), title + " 2" );
		String prefix = String.valueOf( 100000 + System.nanoTime() % 900000 );

		service.resourceAdd( category, date( "2024-01-01" ), prefix + "08-" + prefix + "10, " + prefix + "20" );
		assertEquals( prefix + "08," + prefix + "09," + prefix + "10," + prefix + "20", numbers( service, category, "any", null ) );
		assertEquals( prefix + "09," + prefix + "10", service.resourceTable( category, "any", null, prefix + "09", prefix + "10" )
			.stream().map( NumberResourceItem::getNumber ).collect( Collectors.joining( "," ) ) );
		assertThrows( BGException.class, () -> service.resourceAdd( category, date( "2024-01-01" ), prefix + "20" ) );
		assertThrows( BGException.class, () -> service.resourceAdd( category, date( "2024-01-01" ), "12a" ) );
		assertThrows( BGException.class, () -> service.resourceTable( category, "free", null, "", "" ) );

		List<NumberResourceItem> items = service.resourceTable( category, "any", null, "", "" );
		String n08 = String.valueOf( items.get( 0 ).getId() ), n09 = String.valueOf( items.get( 1 ).getId() ),
			n10 = String.valueOf( items.get( 2 ).getId() ), n20 = String.valueOf( items.get( 3 ).getId() );

		// 08 is used by a contract from March, 09 is reserved till June, 20 closes in May
		String contract = "Д-" + prefix;
		TestServer.sql( "INSERT INTO contract (title, comment, date1) VALUES ('" + contract + "', 'ООО Ромашка', '2024-03-01')",
			"INSERT INTO number_resource_use (resource_id, contract_id, date1) SELECT " + n08 + ", id, '2024-03-01' FROM contract WHERE title='" + contract + "'" );
		service.setReserveDate( Integer.parseInt( n09 ), date( "2024-05-31" ), "ждём" );
		service.setReserveDate( Integer.parseInt( n09 ), date( "2024-06-30" ), "ждём ещё" );
		service.resourcePeriodChange( n20, new Period( date( "2024-01-01" ), date( "2024-05-01" ) ) );

		assertEquals( "30.06.2024", service.resourceTable( category, "any", null, prefix + "09", prefix + "09" ).get( 0 ).getDateReserve() );
		assertEquals( "01.01.2024 - 01.05.2024", service.resourceTable( category, "any", null, prefix + "20", "" ).get( 0 ).getPeriod() );
		assertEquals( prefix + "10," + prefix + "20", numbers( service, category, "free", "2024-04-01" ) );
		assertEquals( prefix + "08", numbers( service, category, "busy", "2024-04-01" ) );
		assertEquals( prefix + "08", numbers( service, category, "lastuse", "2024-01-01" ) );
		assertEquals( prefix + "09", numbers( service, category, "reserved", "2024-04-01" ) );
		assertEquals( prefix + "09," + prefix + "10," + prefix + "20", numbers( service, category, "free_reserve", "2024-04-01" ) );
		assertEquals( prefix + "08," + prefix + "09", numbers( service, category, "busy_reserve", "2024-04-01" ) );
		assertEquals( List.of( prefix + "08", prefix + "10" ), service.freeNumberList( date( "2024-02-01" ), category, prefix + "08", prefix + "10" ) );
		assertEquals( List.of( prefix + "09", prefix + "10" ), service.freeNumberList( date( "2024-07-01" ), category, "", prefix + "10" ).subList( 0, 2 ) );

		NumberResourceItem used = service.resourceTable( category, "busy", date( "2024-04-01" ), "", "" ).get( 0 );
		assertEquals( contract + "|ООО Ромашка", used.getTitle() + "|" + used.getComment() );
		assertEquals( contract + "|ООО Ромашка|01.03.2024 - ", service.resourceUseHistory( used.getId() ).stream()
			.map( e -> e.getContract() + "|" + e.getContractComment() + "|" + e.getPeriod() ).collect( Collectors.joining() ) );

		// the contract closes in April: synchronizing ends the use and the number is free after it
		TestServer.sql( "UPDATE contract SET date2='2024-04-15' WHERE title='" + contract + "'" );
		service.synchronizeResources();
		assertEquals( "01.03.2024 - 15.04.2024", service.resourceUseHistory( used.getId() ).get( 0 ).getPeriod() );
		assertTrue( numbers( service, category, "free", "2024-04-20" ).startsWith( prefix + "08" ) );

		service.removeReserveDate( Integer.parseInt( n09 ) );
		assertEquals( "", numbers( service, category, "reserved", "2024-04-01" ) );
		service.resourceCategoryChange( n09 + "," + n10, other );
		assertEquals( prefix + "09," + prefix + "10", numbers( service, other, "any", null ) );
		assertThrows( BGException.class, () -> service.resourceDelete( "" ) );
		service.resourceDelete( n08 + "," + n09 + "," + n10 + "," + n20 );
		assertEquals( "", numbers( service, category, "any", null ) + numbers( service, other, "any", null ) );
		assertTrue( service.resourceUseHistory( used.getId() ).isEmpty() );
	}
}
