/*
 * Reads contracts and links them into the hierarchy (table contract). The hierarchy operations
 * answer with an error text instead of throwing; blank means done.
 */
package ru.seltevo.bgbilling.kernel.contract.api.server.dao;

import java.sql.Connection;
import java.sql.SQLException;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlUpdateData;
import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.Contract;

public class ContractDao
	extends AbstractDaoConstant
{
	/**
	 * userId is the user on whose behalf the contracts are changed.
	 */
	public ContractDao( Connection con, int userId )
	{
		super( con );
	}

	/**
	 * The contract with this id, or null where there is none.
	 */
	public Contract get( int id )
		throws SQLException
	{
		return select( "SELECT * FROM contract WHERE id=?", rs -> {
			Contract contract = new Contract().setComment( rs.getString( "comment" ) ).setSuperContractId( rs.getInt( "super_cid" ) )
				.setSubMode( rs.getInt( "sub_mode" ) );
			contract.setId( id ).setTitle( rs.getString( "title" ) );
			return contract;
		}, id ).stream().findFirst().orElse( null );
	}

	public String addSub( int superId, int subId, int subMode )
		throws SQLException
	{
		Contract superContract = get( superId );
		Contract subContract = get( subId );
		if( superContract == null || subContract == null )
		{
			return "Договор не найден";
		}
		if( superContract.getSuperContractId() > 0 )
		{
			return "Договор " + superContract.getTitle() + " сам является субдоговором";
		}
		if( subContract.getSuperContractId() > 0 )
		{
			return "Договор " + subContract.getTitle() + " уже является субдоговором";
		}
		setSuper( subId, superId, subMode );
		return null;
	}

	public String freeContract( int contractId )
		throws SQLException
	{
		Contract contract = get( contractId );
		if( contract == null || contract.getSuperContractId() <= 0 )
		{
			return "Договор не является субдоговором";
		}
		setSuper( contractId, 0, 0 );
		return null;
	}

	private void setSuper( int contractId, int superId, int subMode )
		throws SQLException
	{
		sqlUpdate( new BGSqlUpdateData().setTableName( "contract" ).addField( "super_cid", superId ).addField( "sub_mode", subMode )
			.setFilter( "id=?" ).setFilterParams( new Object[] { contractId } ) );
	}
}
