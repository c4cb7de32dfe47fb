/*
 * Checks SourceDao on a live connection for sources of module 77: saving, fetching by id, listing
 * with date and type filters, and deleting. One source, "march", covers March 2026, and the other,
 * "open", has no dates. The date filters are expected to include undated sources every time.
 */
package ru.seltevo.bgbilling.server.load.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.kernel.container.Server;
import ru.seltevo.bgbilling.server.load.bean.Source;

class SourceDaoTest
{
	private static Calendar day( int month, int day )
	{
		// Calendar months start at 0, so month 1 becomes 0.
		return new GregorianCalendar( 2026, month - 1, day );
	}

	private static List<String> titles( List<Source> sources )
	{
		// Sorting makes the check independent of the order the DAO returns.
		return sources.stream().map( Source::getTitle ).sorted().toList();
	}

	@Test
	void saveQueryAndDelete()
		throws Exception
	{
		// Leftovers from earlier runs would show up in the title lists.
		TestServer.sql( "DELETE FROM source WHERE mid=77" );
		try( Connection con = Server.newConnection() )
		{
			SourceDao dao = new SourceDao( con );
			Source march = new Source().setModuleId( 77 ).setTitle( "march" ).setType( Source.TYPE_NETFLOW );
			march.setDate1( day( 3, 1 ) );
			march.setDate2( day( 3, 31 ) );
			// Saving a new source gives it an id, which the later calls rely on. Saving again with
			// that id updates the same row, as "/data" shows.
			dao.updateSource( march );
			Source open = new Source().setModuleId( 77 ).setTitle( "open" ).setType( Source.TYPE_FTP );
			dao.updateSource( open );
			open.setHostOrDir( "/data" );
			dao.updateSource( open );

			assertEquals( "/data", dao.getSource( open.getId() ).getHostOrDir() );
			assertEquals( List.of( "march", "open" ), titles( dao.getSourceList( 77 ) ) );
			assertEquals( List.of( "march", "open" ), titles( dao.getSourceList( 77, (Calendar)null ) ) );
			// April 1 is past march's date2, so only the undated source remains.
			assertEquals( List.of( "open" ), titles( dao.getSourceList( 77, day( 4, 1 ) ) ) );
			// The end date counts as inside the period, so March 31 still includes march.
			assertEquals( List.of( "march", "open" ), titles( dao.getSourceList( 77, day( 3, 31 ) ) ) );
			// The range queries include a source whose period overlaps the range. April–May misses
			// march, while a range starting on March 31 reaches it.
			assertEquals( List.of( "open" ), titles( dao.getSourceList( 77, day( 4, 1 ).getTime(), day( 5, 1 ).getTime() ) ) );
			assertEquals( List.of( "march", "open" ), titles( dao.getSourceList( 77, day( 3, 31 ).getTime(), day( 5, 1 ).getTime() ) ) );
			// Both the type filter and the comma-separated id list apply. "open" is FTP, so only
			// march passes.
			assertEquals( List.of( "march" ), titles( dao.getSourceList( 77, Source.TYPE_NETFLOW, day( 3, 5 ), march.getId() + "," + open.getId() ) ) );
			// An id list that is not plain comma-separated numbers makes the query fail with
			// SQLException.
			assertThrows( SQLException.class, () -> dao.getSourceList( 77, Source.TYPE_NETFLOW, day( 3, 5 ), "1) OR (1=1" ) );

			dao.deleteSource( march.getId() );
			// getSource returns null for an id that no longer exists.
			assertNull( dao.getSource( march.getId() ) );
		}
	}
}
