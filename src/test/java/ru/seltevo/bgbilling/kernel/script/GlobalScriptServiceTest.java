/*
 * Tests GlobalScriptService against the test server: linking a script class, running it with and
 * without parameters, reading its log with paging, and deleting the link. It also runs a stored
 * script in test mode, where the script's database write is rolled back. writeScript is shared
 * with GlobalScriptPanelTest, and count with EventScriptServiceTest.
 */
package ru.seltevo.bgbilling.kernel.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;

import jakarta.xml.ws.Holder;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.container.Server;
import ru.seltevo.bgbilling.kernel.dynamic.common.service.DynamicClassService;
import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScriptLink;
import ru.seltevo.bgbilling.kernel.script.common.bean.GlobalScriptLog;
import ru.seltevo.bgbilling.kernel.script.common.service.GlobalScriptService;
import ru.seltevo.common.ParameterMap;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.Period;

class GlobalScriptServiceTest
{
	/**
	 * Puts the source of a global script into the test server's scripts directory: it adds a script
	 * row titled with its parameter "title", prints a greeting (loud where the parameter "loud" is
	 * on) through a library class the server runs with, and fails where "fail" is on.
	 */
	static String writeScript()
		throws Exception
	{
		// The subdirectory matches the script's package "test"; writeString replaces the file, so
		// repeated calls leave the same source.
		Path dir = Path.of( TestServer.SCRIPTS_DIR, "test" );
		Files.createDirectories( dir );
		Files.writeString( dir.resolve( "HelloScript.java" ), String.join( "\n",
			"package test;",
			"import java.sql.Connection;",
			"import ru.seltevo.common.ParameterMap;",
			"public class HelloScript extends ru.seltevo.bgbilling.kernel.script.server.dev.GlobalScriptBase {",
			"	public void execute( ParameterMap params, Connection con ) throws Exception {",
			"		con.createStatement().executeUpdate( \"INSERT INTO script (title) VALUES ('hello-run')\" );",
			"		print( new org.json.JSONObject().put( \"text\", params.getBoolean( \"loud\" ) ? \"ПРИВЕТ\" : \"привет\" ).getString( \"text\" ) );",
			"		if( params.getBoolean( \"fail\" ) ) throw new IllegalStateException( \"сбой скрипта\" );",
			"	}",
			"}" ) );
		return "test.HelloScript";
	}

	@Test
	void linkRunLogDelete()
		throws Exception
	{
		GlobalScriptService service = TestServer.port( GlobalScriptService.class, 0 );
		String className = writeScript();
		// The server lists the new class among those with the interface and superclass that global
		// scripts need.
		assertTrue( TestServer.port( DynamicClassService.class, 0 ).getClassList( service.getInterfaceName(), service.getSuperclassName() )
			.contains( className ) );

		String title = "Привет " + System.nanoTime();
		// The link is sent without an id, so it is created, then found by its unique title.
		service.updateGlobalScriptLink( new GlobalScriptLink().setTitle( title ).setClassName( className ) );
		GlobalScriptLink link = service.getGlobalScriptLinkList().stream().filter( l -> title.equals( l.getTitle() ) ).findFirst().orElseThrow();
		assertEquals( className, service.getGlobalScriptLink( link.getId() ).getClassName() );

		// No parameters, so "loud" is off and the quiet greeting is printed.
		assertEquals( "привет", service.executeGlobalScript( link.getId() ).trim() );
		// Parameters are given as "key=value" lines; here both loud and fail are on.
		ParameterMap params = new ParameterMap( "loud=1\nfail=1" );
		String failed = service.executeGlobalScriptParams( link.getId(), params );
		// A failing run does not throw: its result holds the output printed before the exception,
		// followed by the exception's message.
		assertTrue( failed.startsWith( "ПРИВЕТ" ) && failed.contains( "сбой скрипта" ), failed );

		Period today = new Period( new Date(), new Date() );
		assertTrue( service.getScriptLogTitleList( today ).contains( title ) );
		// Asks for a page of one record; the holder comes back with the total count, 2, one record
		// for each run of this link.
		Holder<Page> page = new Holder<>( new Page( 1, 1 ) );
		java.util.List<GlobalScriptLog> logs = service.getGlobalScriptLogList( today, title, page );
		assertEquals( 1, logs.size() );
		// The one record returned is the failed run's text.
		assertEquals( failed, logs.get( 0 ).getText() );
		assertEquals( 2, page.value.getRecordCount() );

		service.deleteGlobalScriptLink( link.getId() );
		assertNull( service.getGlobalScriptLink( link.getId() ) );
		// After deletion the link reads as null and running it is refused.
		assertThrows( BGException.class, () -> service.executeGlobalScript( link.getId() ) );
	}

	/**
	 * Returns the first column of the first row, for COUNT queries that always yield one row.
	 */
	static int count( String sql )
		throws Exception
	{
		try( Connection con = Server.newConnection(); ResultSet rs = con.createStatement().executeQuery( sql ) )
		{
			rs.next();
			return rs.getInt( 1 );
		}
	}

	@Test
	void storedRunTestRollsBack()
		throws Exception
	{
		GlobalScriptService service = TestServer.port( GlobalScriptService.class, 0 );
		// Removes rows from earlier runs so that the counts below start at 0; ON DUPLICATE KEY
		// UPDATE lets fixed id 9101 be reused on a rerun. The stored parameters turn "loud" on.
		TestServer.sql( "DELETE FROM script WHERE title='hello-run'",
			"INSERT INTO global_script (id, title, class_name, params) VALUES (9101, 'Сохранённый', '" + writeScript() + "', 'loud=1')"
				+ " ON DUPLICATE KEY UPDATE title=VALUES(title)" );
		assertTrue( service.getGlobalScripts().stream().anyMatch( s -> s.getId() == 9101 ) );
		// With the test flag the script runs, but its INSERT is rolled back, so the count stays 0;
		// without it the row is kept and the count becomes 1.
		assertEquals( "ПРИВЕТ", service.executeGlobalScriptById( 9101, true ).trim() );
		assertEquals( 0, count( "SELECT COUNT(*) FROM script WHERE title='hello-run'" ) );
		assertEquals( "ПРИВЕТ", service.executeGlobalScriptById( 9101, false ).trim() );
		assertEquals( 1, count( "SELECT COUNT(*) FROM script WHERE title='hello-run'" ) );

		// After deletion the stored script reads as null.
		service.deleteGlobalScript( 9101 );
		assertNull( service.getGlobalScript( 9101 ) );
	}
}
