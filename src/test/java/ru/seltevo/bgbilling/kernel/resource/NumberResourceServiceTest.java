/*
 * Tests NumberResourceService: building a two-level category tree, editing and deleting
 * categories, and the calls it refuses for bad resource input. Titles and number prefixes carry
 * System.nanoTime so that a rerun does not meet rows left by an earlier run. Category ids are
 * found by title in the tree that categoryTree returns. The calls that create them pass id 0.
 */
package ru.seltevo.bgbilling.kernel.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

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

class NumberResourceServiceTest
{
	/**
	 * Midnight at the start of the given ISO date in the system default zone.
	 */
	private static Date date( String text )
	{
		return Date.from( LocalDate.parse( text ).atStartOfDay( ZoneId.systemDefault() ).toInstant() );
	}

	/**
	 * Depth-first search over the tree that returns the id of the first category whose title
	 * matches exactly, or 0 when none does; a null list counts as empty. A 0 from a subtree means
	 * "not found", so ids must be positive.
	 */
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
		// Id 0 creates a category, and parent 0 puts it at the top level, where it is found at
		// 309.
		service.categoryUpdate( 0, 0, title, "все" );
		int parent = category( service.categoryTree(), title );
		service.categoryUpdate( 0, parent, title + " центр", "" );
		int child = category( service.categoryTree(), title + " центр" );
		// an edit keeps the parent that the editor does not send
		service.categoryUpdate( child, 0, title + " юг", "новый" );

		ResourceCategory root = service.categoryTree().stream().filter( c -> c.getId() == parent ).findFirst().orElseThrow();
		assertEquals( List.of( child ), root.getChildren().stream().map( ResourceCategory::getId ).toList() );
		assertEquals( "новый", service.categoryGet( child ).getComment() );
		// A title of only a space is refused.
		assertThrows( BGException.class, () -> service.categoryUpdate( 0, 0, " ", "" ) );
		// A category that still has a child cannot be deleted, so the child goes first.
		assertThrows( BGException.class, () -> service.categoryDelete( parent ) );
		service.categoryDelete( child );
		service.categoryDelete( parent );
		assertEquals( 0, category( service.categoryTree(), title ) );
		assertThrows( BGException.class, () -> service.categoryGet( parent ) );
	}

	/**
	 * The jobs themselves run through the screen (NumberResourceManagerTest); here the refusals.
	 */
	@Test
	void refusals()
		throws Exception
	{
		NumberResourceService service = TestServer.port( NumberResourceService.class, 0 );
		String title = "Отказы " + System.nanoTime();
		service.categoryUpdate( 0, 0, title, "" );
		int category = category( service.categoryTree(), title );
		// Random numeric prefix: for example, 100000 + 123456 gives "223456", so the single number
		// added is "2234561".
		String p = String.valueOf( 100000 + System.nanoTime() % 900000 );
		service.resourceAdd( category, date( "2024-01-01" ), p + "1" );
		// The category is new and holds only the number just added, so row 0 is that number.
		String id = String.valueOf( service.resourceTable( category, "any", null, "", "" ).get( 0 ).getId() );

		// A range from p0 to p1 that covers the number already added is refused.
		assertThrows( BGException.class, () -> service.resourceAdd( category, date( "2024-01-01" ), p + "0-" + p + "1" ) );
		assertThrows( BGException.class, () -> service.resourceAdd( category, date( "2024-01-01" ), "12a" ) );
		// A range whose start p5 is above its end p2 is refused.
		assertThrows( BGException.class, () -> service.resourceAdd( category, date( "2024-01-01" ), p + "5-" + p + "2" ) );
		assertThrows( BGException.class, () -> service.resourceTable( category, "free", null, "", "" ) );
		assertThrows( BGException.class, () -> service.resourceCategoryChange( id, 0 ) );
		assertThrows( BGException.class, () -> service.resourceDelete( "" ) );
		// A category that still holds a number cannot be deleted.
		assertThrows( BGException.class, () -> service.categoryDelete( category ) );
		// None of the refused calls added a number: the category still holds only p1.
		assertEquals( p + "1", service.resourceTable( category, "any", null, "", "" ).stream().map( NumberResourceItem::getNumber ).collect( Collectors.joining( "," ) ) );

		service.resourceDelete( id );
		service.categoryDelete( category );
	}
}
