/*
 * The entity service on the server, on tables entity_spec, entity_spec_attr and
 * entity_spec_attr_list_item.
 */
package ru.seltevo.oss.kernel.entity.server.service;

import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.managed.ServerContext;
import ru.seltevo.bgbilling.kernel.container.service.server.AbstractService;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpecAttr;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpecAttrListItem;
import ru.seltevo.oss.kernel.entity.common.bean.dto.EntitySpecDTO;
import ru.seltevo.oss.kernel.entity.common.service.EntityService;

/**
 * endpointInterface takes the published operations and their parameter names from EntityService
 * rather than from this class.
 */
@WebService( endpointInterface = "ru.seltevo.oss.kernel.entity.common.service.EntityService" )
public class EntityServiceImpl
	extends AbstractService
	implements EntityService
{
	@Override
	public List<EntitySpecAttr> entitySpecAttrListByType( int type )
		throws BGException
	{
		// setId and setTitle come from IdTitle, so the chain is cast back to EntitySpecAttr;
		// ordering by id after title keeps attributes with equal titles in a fixed order.
		return tryReturn( () -> ServerContext.select( "SELECT * FROM entity_spec_attr WHERE type=? ORDER BY title, id",
			rs -> (EntitySpecAttr)new EntitySpecAttr().setType( rs.getInt( "type" ) ).setId( rs.getInt( "id" ) ).setTitle( rs.getString( "title" ) ), type ) );
	}

	@Override
	public int entitySpecAttrUpdate( EntitySpecAttr entitySpecAttr )
		throws BGException
	{
		return tryReturn( () -> {
			// Only an existing row is changed: when no row has this id nothing is written, yet the
			// id is still returned.
			execute( "UPDATE entity_spec_attr SET title=?, type=? WHERE id=?", entitySpecAttr.getTitle(), entitySpecAttr.getType(), entitySpecAttr.getId() );
			return entitySpecAttr.getId();
		} );
	}

	@Override
	public List<EntitySpecAttrListItem> entitySpecAttrListItemList( int entitySpecAttrId )
		throws BGException
	{
		// Columns are read by position, 1 as id and 2 as title, matching the SELECT list.
		return tryReturn( () -> ServerContext.select( "SELECT id, title FROM entity_spec_attr_list_item WHERE entity_spec_attr_id=? ORDER BY title, id",
			rs -> (EntitySpecAttrListItem)new EntitySpecAttrListItem().setId( rs.getInt( 1 ) ).setTitle( rs.getString( 2 ) ), entitySpecAttrId ) );
	}

	@Override
	public int entitySpecAttrListItemUpdate( int entitySpecAttrId, EntitySpecAttrListItem item )
		throws BGException
	{
		return tryReturn( () -> {
			// An id of -1 marks an item not saved yet; for it the method returns whatever execute
			// gives for the INSERT.
			if( item.getId() == -1 )
			{
				return execute( "INSERT INTO entity_spec_attr_list_item (entity_spec_attr_id, title) VALUES (?, ?)", entitySpecAttrId, item.getTitle() );
			}
			// The attribute id is part of the filter, so item 7 sent with an attribute that does
			// not own it renames nothing, and 7 is returned anyway.
			execute( "UPDATE entity_spec_attr_list_item SET title=? WHERE entity_spec_attr_id=? AND id=?", item.getTitle(), entitySpecAttrId, item.getId() );
			return item.getId();
		} );
	}

	@Override
	public void entitySpecAttrListItemDelete( int entitySpecAttrId, int id )
		throws BGException
	{
		// Filtered the same way: an id that belongs to another attribute deletes no row.
		tryCall( () -> execute( "DELETE FROM entity_spec_attr_list_item WHERE entity_spec_attr_id=? AND id=?", entitySpecAttrId, id ) );
	}

	@Override
	public List<EntitySpecDTO> entitySpecDtoList()
		throws BGException
	{
		// No filter: every specification, cast back to EntitySpecDTO after the IdTitle setters.
		return tryReturn( () -> ServerContext.select( "SELECT * FROM entity_spec ORDER BY title, id",
			rs -> (EntitySpecDTO)new EntitySpecDTO().setEntityTitleMacros( rs.getString( "entity_title_macros" ) ).setComment( rs.getString( "comment" ) )
				.setId( rs.getInt( "id" ) ).setTitle( rs.getString( "title" ) ) ) );
	}
}
