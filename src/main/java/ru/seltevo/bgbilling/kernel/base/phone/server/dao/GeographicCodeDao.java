/*
 * Imports geographic codes into a voice module instance from the text that the voice
 * GeographicCodeDao exports. Only lines with a code that starts with the prefix and a destination
 * are taken; a destination title the module lacks is added. addNew adds codes the module lacks,
 * updateExist rewrites those it has. With compact, a new code is left out where the longest shorter
 * code it starts with already leads to the same destination.
 */
package ru.seltevo.bgbilling.kernel.base.phone.server.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import ru.seltevo.bgbilling.common.bean.sql.BGSqlInsertData;
import ru.seltevo.common.Utils;
import seltevo.billing.server.tariff.voice.bean.GeographicCode;

public class GeographicCodeDao
	extends seltevo.billing.server.tariff.voice.dao.GeographicCodeDao
{
	public GeographicCodeDao( Connection con, int moduleId )
	{
		super( con, moduleId );
	}

	public void importFromFile( String data, String prefix, boolean addNew, boolean updateExist, boolean compact )
		throws SQLException
	{
		Map<String, GeographicCode> codes = new HashMap<>();
		getCodes( null ).forEach( c -> codes.put( c.getCode(), c ) );
		Map<String, Integer> dests = new HashMap<>();
		select( "SELECT title, id FROM voice_dest WHERE mid=?", rs -> dests.put( rs.getString( 1 ), rs.getInt( 2 ) ), moduleId );

		for( String line : data.split( "\\r?\\n" ) )
		{
			String[] fields = (line + "\t\t\t").split( "\t", -1 );
			String code = fields[0].trim();
			String dest = fields[1].trim();
			GeographicCode old = codes.get( code );
			if( code.isEmpty() || dest.isEmpty() || !code.startsWith( prefix == null ? "" : prefix ) || (old == null ? !addNew : !updateExist) )
			{
				continue;
			}
			Integer destId = dests.get( dest );
			if( destId == null )
			{
				destId = sqlInsertGetId( new BGSqlInsertData().setTableName( "voice_dest" ).addField( "mid", moduleId ).addField( "title", dest ) );
				dests.put( dest, destId );
			}
			if( old == null && compact && destId == parentDestId( codes, code ) )
			{
				continue;
			}
			GeographicCode result = new GeographicCode().setCode( code ).setDestId( destId )
				.setStartLevel( Utils.parseInt( fields[2] ) ).setEndLevel( Utils.parseInt( fields[3] ) );
			updateCode( result );
			codes.put( code, result );
		}
	}

	/**
	 * The destination of the longest shorter code that the code starts with, or 0.
	 */
	private static int parentDestId( Map<String, GeographicCode> codes, String code )
	{
		for( int length = code.length() - 1; length > 0; length-- )
		{
			GeographicCode parent = codes.get( code.substring( 0, length ) );
			if( parent != null )
			{
				return parent.getDestId();
			}
		}
		return 0;
	}
}
