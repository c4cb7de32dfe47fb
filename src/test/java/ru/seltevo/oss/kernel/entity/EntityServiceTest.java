package ru.seltevo.oss.kernel.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.service.TableService;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpecAttr;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpecAttrListItem;
import ru.seltevo.oss.kernel.entity.common.service.EntityService;

/**
 * The entity service and the entity specification table through the published services.
 */
class EntityServiceTest
{
	private static final int UNIQUE = (int)(System.nanoTime() % 1_000_000_000);

	@Test
	void listAttributesAndTheirItems()
		throws Exception
	{
		TestServer.sql( "INSERT INTO entity_spec_attr (id, title, type) VALUES (" + UNIQUE + ", 'Список', 3), (" + (UNIQUE + 1) + ", 'Текст', 1)" );
		EntityService service = TestServer.port( EntityService.class, 0 );
		List<EntitySpecAttr> attrs = service.entitySpecAttrListByType( 3 );
		assertFalse( attrs.stream().anyMatch( a -> a.getId() == UNIQUE + 1 ) );
		EntitySpecAttr attr = attrs.stream().filter( a -> a.getId() == UNIQUE ).findFirst().orElseThrow();
		assertEquals( "Список", attr.getTitle() );

		int id = service.entitySpecAttrListItemUpdate( UNIQUE, (EntitySpecAttrListItem)new EntitySpecAttrListItem().setId( -1 ).setTitle( "б" ) );
		service.entitySpecAttrListItemUpdate( UNIQUE, (EntitySpecAttrListItem)new EntitySpecAttrListItem().setId( -1 ).setTitle( "в" ) );
		service.entitySpecAttrListItemUpdate( UNIQUE, (EntitySpecAttrListItem)new EntitySpecAttrListItem().setId( id ).setTitle( "а" ) );
		// an item of another attribute is neither renamed nor deleted
		service.entitySpecAttrListItemUpdate( UNIQUE + 1, (EntitySpecAttrListItem)new EntitySpecAttrListItem().setId( id ).setTitle( "г" ) );
		service.entitySpecAttrListItemDelete( UNIQUE + 1, id );
		assertEquals( List.of( "а", "в" ), service.entitySpecAttrListItemList( UNIQUE ).stream().map( i -> i.getTitle() ).toList() );
		service.entitySpecAttrListItemDelete( UNIQUE, id );
		assertEquals( List.of( "в" ), service.entitySpecAttrListItemList( UNIQUE ).stream().map( i -> i.getTitle() ).toList() );

		attr.setTitle( "Список 2" );
		assertEquals( UNIQUE, service.entitySpecAttrUpdate( attr ) );
		assertEquals( "Список 2", service.entitySpecAttrListByType( 3 ).stream().filter( a -> a.getId() == UNIQUE ).findFirst().orElseThrow().getTitle() );
	}

	@Test
	void specTable()
		throws Exception
	{
		TestServer.sql( "INSERT INTO entity_spec (id, title, entity_title_macros, comment) VALUES (" + UNIQUE + ", 'Спец " + UNIQUE + "', 'шаблон', 'комм')" );
		List<String> row = TestServer.port( TableService.class, 0 ).tableDataSourceGet( "kernel", 0, "EntitySpecDto", new BGUTableParams() ).getRows().stream()
			.filter( r -> String.valueOf( UNIQUE ).equals( r.optValue( "id" ).orElse( null ) ) ).findFirst().orElseThrow().getValues().stream()
			.map( v -> v.getValue() ).toList();
		assertEquals( List.of( String.valueOf( UNIQUE ), "Спец " + UNIQUE, "шаблон", "комм" ), row );
	}
}
