/*
 * Declares the entity service: entity specifications, their attributes and the items of
 * list-type attributes.
 */
package ru.seltevo.oss.kernel.entity.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpecAttr;
import ru.seltevo.oss.kernel.entity.common.bean.EntitySpecAttrListItem;
import ru.seltevo.oss.kernel.entity.common.bean.dto.EntitySpecDTO;

@WebService
public interface EntityService
{
	/**
	 * The attributes of this type code, by title.
	 */
	@WebMethod
	List<EntitySpecAttr> entitySpecAttrListByType( @WebParam( name = "type" ) int type )
		throws BGException;

	/**
	 * Saves the attribute's title and type; returns its id.
	 */
	@WebMethod
	int entitySpecAttrUpdate( @WebParam( name = "entitySpecAttr" ) EntitySpecAttr entitySpecAttr )
		throws BGException;

	/**
	 * The items of a list attribute, by title.
	 */
	@WebMethod
	List<EntitySpecAttrListItem> entitySpecAttrListItemList( @WebParam( name = "entitySpecAttrId" ) int entitySpecAttrId )
		throws BGException;

	/**
	 * Adds the item to the attribute's list when its id is -1, else renames it; returns its id.
	 */
	@WebMethod
	int entitySpecAttrListItemUpdate( @WebParam( name = "entitySpecAttrId" ) int entitySpecAttrId,
		@WebParam( name = "item" ) EntitySpecAttrListItem item )
		throws BGException;

	@WebMethod
	void entitySpecAttrListItemDelete( @WebParam( name = "entitySpecAttrId" ) int entitySpecAttrId,
		@WebParam( name = "id" ) int id )
		throws BGException;

	/**
	 * Every entity specification, by title.
	 */
	@WebMethod
	List<EntitySpecDTO> entitySpecDtoList()
		throws BGException;
}
