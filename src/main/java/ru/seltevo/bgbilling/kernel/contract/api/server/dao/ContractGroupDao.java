/*
 * Reads contract groups (table contract_group) and how many contracts are in each; a contract is in
 * the group whose id is the number of a set bit of its contract.gr.
 */
package ru.seltevo.bgbilling.kernel.contract.api.server.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.seltevo.bgbilling.common.dao.AbstractDaoConstant;
import ru.seltevo.bgbilling.kernel.contract.api.common.bean.ContractGroup;

public class ContractGroupDao
	extends AbstractDaoConstant
{
	public ContractGroupDao( Connection con )
	{
		super( con );
	}

	/**
	 * Every group, by id.
	 */
	public List<ContractGroup> getGroupList()
		throws SQLException
	{
		return select( "SELECT * FROM contract_group ORDER BY id", rs -> {
			ContractGroup group = new ContractGroup().setComment( rs.getString( "comment" ) ).setEnabled( rs.getBoolean( "enabled" ) )
				.setEditable( rs.getBoolean( "editable" ) );
			group.setId( rs.getInt( "id" ) ).setTitle( rs.getString( "title" ) );
			return group;
		} );
	}

	/**
	 * The number of contracts by group id; a group with none is left out.
	 */
	public Map<Integer, Integer> getStatMap()
		throws SQLException
	{
		Map<Integer, Integer> result = new HashMap<>();
		select( "SELECT g.id, COUNT(*) FROM contract_group AS g JOIN contract AS c ON c.gr & (1 << g.id) <> 0 GROUP BY g.id",
			rs -> result.put( rs.getInt( 1 ), rs.getInt( 2 ) ) );
		return result;
	}
}
