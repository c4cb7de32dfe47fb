/*
 * Calls TableService and its neighbouring services through ports taken for id 0 and checks what
 * the server returns. The tests cover mail settings, unknown names, plugins, app parameters and
 * per-user table layouts. Tests that change shared server state restore it before they end, some
 * in finally blocks.
 */
package ru.seltevo.bgbilling.kernel.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.kernel.admin.common.service.AdminService;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.admin.mail.common.service.MailService;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.common.PluginItem;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.common.service.PlugincfgService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableDataSource;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUserTable;
import ru.seltevo.bgbilling.kernel.table.common.service.TableService;

/**
 * The kernel tables and their services through the published TableService.
 */
class TableServiceTest
{
	/**
	 * Finds the first row whose keyColumn equals key and returns that row's cell in column.
	 * Returns null when there is no such row or cell, so a missing key fails the assertEquals
	 * instead of throwing.
	 */
	private static String value( BGUTableDataSource source, String column, String key, String keyColumn )
	{
		return source.getRows().stream().filter( r -> key.equals( r.optValue( keyColumn ).orElse( null ) ) ).findFirst()
			.flatMap( r -> r.optValue( column ) ).orElse( null );
	}

	@Test
	void mailConfigTableAndUpdate()
		throws Exception
	{
		TableService tables = TestServer.port( TableService.class, 0 );
		// The MailConfig table has exactly the key and value columns, in that order.
		BGUTableDataSource source = tables.tableDataSourceGet( "kernel", 0, "MailConfig", new BGUTableParams() );
		assertEquals( List.of( "key", "value" ), source.getColumns().stream().map( c -> c.getName() ).toList() );
		assertEquals( "UTF-8", value( source, "value", "mail.encoding", "key" ) );

		MailService mail = TestServer.port( MailService.class, 0 );
		// The port change is visible in the table fetched next. The finally block puts the port
		// back to 25 even when an assertion fails.
		mail.configParamUpdate( new KeyValue( "mail.smtp.port", "2525" ) );
		try
		{
			source = tables.tableDataSourceGet( "kernel", 0, "MailConfig", new BGUTableParams() );
			assertEquals( "2525", value( source, "value", "mail.smtp.port", "key" ) );
			// Only existing keys can be updated. An unknown key is rejected with BGException.
			assertThrows( BGException.class, () -> mail.configParamUpdate( new KeyValue( "no.such.key", "1" ) ) );
		}
		finally
		{
			mail.configParamUpdate( new KeyValue( "mail.smtp.port", "25" ) );
		}
	}

	@Test
	void unknownTableAndComponent()
		throws Exception
	{
		TableService tables = TestServer.port( TableService.class, 0 );
		// An unknown table name and an unknown component are both errors when fetching data, but
		// tableList answers an unknown component with an empty list.
		assertThrows( BGException.class, () -> tables.tableDataSourceGet( "kernel", 0, "NoSuchTable", new BGUTableParams() ) );
		assertThrows( BGException.class, () -> tables.tableDataSourceGet( "noSuchComponent", 0, "MailConfig", new BGUTableParams() ) );
		assertTrue( tables.tableList( "kernel" ).stream().anyMatch( t -> "PluginItem".equals( t.getKey() ) ) );
		assertTrue( tables.tableList( "noSuchComponent" ).isEmpty() );
		assertTrue( tables.tableComponentList().stream().anyMatch( c -> "kernel".equals( c.getComponent() ) ) );
	}

	@Test
	void pluginListedEditedSaved()
		throws Exception
	{
		TestServer.sql( "DELETE FROM plugin WHERE name='test.plugin'",
			"INSERT INTO plugin (name, title, pack_server, enabled, config) VALUES ('test.plugin', 'Тестовый', 'no.such.pack', 0, 'a=1')" );
		BGUTableDataSource source = TestServer.port( TableService.class, 0 ).tableDataSourceGet( "kernel", 0, "PluginItem", new BGUTableParams() );
		BGUTableRowData row = source.getRows().stream().filter( r -> "test.plugin".equals( r.optValue( "name" ).orElse( null ) ) ).findFirst().orElseThrow();
		assertEquals( "false", row.optValue( "enabled" ).orElseThrow() );

		PlugincfgService service = TestServer.port( PlugincfgService.class, 0 );
		// The row's id is the plugin id that PlugincfgService looks up.
		PluginItem plugin = service.getPlugin( row.getId() );
		assertEquals( "a=1", plugin.getConfig() );
		// The setters return the item, so the changed plugin goes straight into updatePlugin.
		service.updatePlugin( plugin.setEnabled( true ).setConfig( "a=2" ) );
		plugin = service.getPlugin( row.getId() );
		assertTrue( plugin.isEnabled() );
		assertEquals( "a=2", plugin.getConfig() );
		TestServer.sql( "DELETE FROM plugin WHERE name='test.plugin'" );
		// Once the row is gone, getPlugin raises BGException instead of returning null.
		assertThrows( BGException.class, () -> service.getPlugin( row.getId() ) );
	}

	@Test
	void appParameters()
		throws Exception
	{
		TableService tables = TestServer.port( TableService.class, 0 );
		// Uses the id of the first app the server reports, so the test does not depend on a fixed
		// id.
		int appId = TestServer.port( AdminService.class, 0 ).appInfoItemList().get( 0 ).getAppId();
		BGUTableDataSource source = tables.tableDataSourceGet( "kernel", 0, "AppParameters", new BGUTableParams().addParam( "appId", appId ) );
		assertTrue( Integer.parseInt( value( source, "value", "Потоков", "name" ) ) > 0 );
		// Without an appId the table has no rows.
		assertTrue( tables.tableDataSourceGet( "kernel", 0, "AppParameters", new BGUTableParams() ).getRows().isEmpty() );
	}

	@Test
	void userTableOwnAndDefault()
		throws Exception
	{
		TableService tables = TestServer.port( TableService.class, 0 );
		// Both layouts are reset first so that leftovers from earlier runs cannot change the
		// results. Here true selects the default layout and false the user's own.
		tables.userTableReset( true, "kernel", "test" );
		tables.userTableReset( false, "kernel", "test" );

		tables.userTableSet( true, new BGUserTable().setModule( "kernel" ).setTableId( "test" ).setData( "default" ) );
		tables.userTableSet( false, new BGUserTable().setModule( "kernel" ).setTableId( "test" ).setData( "own" ) );
		// Setting the own layout again replaces it, so "own2" is read back.
		tables.userTableSet( false, new BGUserTable().setModule( "kernel" ).setTableId( "test" ).setData( "own2" ) );
		assertEquals( "own2", tables.userTableGet( false, "kernel", "test" ).getData() );
		// The own layout is stored under the test session's user, id 1.
		assertEquals( 1, tables.userTableGet( false, "kernel", "test" ).getUserId() );
		assertEquals( "default", tables.userTableGet( true, "kernel", "test" ).getData() );

		// reset reports true when it removed a layout and false when there was none. The default
		// layout survives resetting the own one.
		assertTrue( tables.userTableReset( false, "kernel", "test" ) );
		assertFalse( tables.userTableReset( false, "kernel", "test" ) );
		assertNull( tables.userTableGet( false, "kernel", "test" ) );
		assertEquals( "default", tables.userTableGet( true, "kernel", "test" ).getData() );
		assertTrue( tables.userTableReset( true, "kernel", "test" ) );
	}
}
