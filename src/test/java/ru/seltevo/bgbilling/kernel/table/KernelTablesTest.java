/*
 * Checks that kernel tables come back through the TableService port with the expected columns,
 * cell text, row order and paging. Each test first seeds rows with TestServer.sql, keyed by UNIQUE
 * so that they stand apart from other data. It then fetches a table through table() and compares
 * cells by column name. The helpers cells() and row() read every table the same way, so the tests
 * only state which columns they expect.
 */
package ru.seltevo.bgbilling.kernel.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.seltevo.bgbilling.TestServer.UNIQUE;

import java.util.List;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableDataSource;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.common.service.TableService;
import ru.seltevo.common.model.Page;

/**
 * The kernel tables on contracts, tasks, permissions and periodic-process errors through the
 * published TableService, on rows the tests insert.
 */
class KernelTablesTest
{
	/**
	 * Every table here is asked for under component "kernel" with id 0, and the port is also taken
	 * for id 0. The params carry the contract id, the page and any named filters straight through
	 * to the server.
	 */
	private static BGUTableDataSource table( String key, BGUTableParams params )
		throws Exception
	{
		return TestServer.port( TableService.class, 0 ).tableDataSourceGet( "kernel", 0, key, params );
	}

	/**
	 * Each row as the cells of the columns, in order.
	 */
	private static List<List<String>> cells( BGUTableDataSource source, String... columns )
	{
		// A cell the row lacks becomes "", so a blank cell and a missing one compare equal. Rows
		// keep the order the source returned, so the assertions that use this helper also check
		// the server's sort order.
		return source.getRows().stream().map( r -> List.of( columns ).stream().map( c -> r.optValue( c ).orElse( "" ) ).toList() ).toList();
	}

	private static BGUTableRowData row( BGUTableDataSource source, String column, String value )
	{
		// value.equals() is called on the argument, so rows with no such cell (null) are skipped.
		// orElseThrow fails the test when no row matches.
		return source.getRows().stream().filter( r -> value.equals( r.optValue( column ).orElse( null ) ) ).findFirst().orElseThrow();
	}

	@Test
	void contractFaceAndModeLogPaged()
		throws Exception
	{
		// There are three face entries and one mode entry for the same contract. The entry with
		// user_id 0 is expected to show a blank user, while user_id 1 shows "Администратор".
		TestServer.sql( "INSERT INTO contract_face_log (cid, date, user_id, face) VALUES (" + UNIQUE + ", '2024-01-01 10:00:00', 1, 0), ("
			+ UNIQUE + ", '2024-02-01 10:00:00', 1, 1), (" + UNIQUE + ", '2024-03-01 10:00:00', 0, 0)",
			"INSERT INTO contract_mode_log (cid, date, user_id, mode) VALUES (" + UNIQUE + ", '2024-01-05 12:30:00', 1, 1)" );
		// Page(1, 2) asks for the first page holding two rows. With three records this gives a
		// page count of 2 (3 rows at 2 per page, rounded up). Rows are expected newest first.
		BGUTableDataSource source = table( "ContractFaceLog", new BGUTableParams().setContractId( UNIQUE ).setPage( new Page( 1, 2 ) ) );
		assertEquals( List.of( "date", "value", "user" ), source.getColumns().stream().map( c -> c.getName() ).toList() );
		assertEquals( List.of( List.of( "01.03.2024 10:00:00", "Физическое", "" ), List.of( "01.02.2024 10:00:00", "Юридическое", "Администратор" ) ),
			cells( source, "date", "value", "user" ) );
		assertEquals( 3, source.getPage().getRecordCount() );
		assertEquals( 2, source.getPage().getPageCount() );
		// The second page holds only the leftover oldest entry, from January.
		source = table( "ContractFaceLog", new BGUTableParams().setContractId( UNIQUE ).setPage( new Page( 2, 2 ) ) );
		assertEquals( List.of( List.of( "01.01.2024 10:00:00", "Физическое" ) ), cells( source, "date", "value" ) );

		source = table( "ContractModeLog", new BGUTableParams().setContractId( UNIQUE ) );
		assertEquals( List.of( List.of( "05.01.2024 12:30:00", "Дебет", "Администратор" ) ), cells( source, "date", "value", "user" ) );
		assertEquals( 1, source.getPage().getRecordCount() );
		// A different contract id gets no rows, which shows that the table is filtered by contract
		// and not by date alone.
		assertTrue( table( "ContractModeLog", new BGUTableParams().setContractId( UNIQUE + 1 ) ).getRows().isEmpty() );
	}

	@Test
	void contractGroupsCountedOnlyWhenAsked()
		throws Exception
	{
		// The group is id 62 and membership is bit 62 of contract.gr, so the bit is first cleared
		// on every contract. That way only the two inserted contracts can count. The second
		// contract also has bit 0 set and still counts once.
		TestServer.sql( "UPDATE contract SET gr=gr & ~(1 << 62)", "REPLACE INTO contract_group (id, title, comment, enabled, editable) VALUES (62, 'Группа 62', 'тест', 1, 0)",
			"INSERT INTO contract (title, gr) VALUES ('G1-" + UNIQUE + "', 1 << 62), ('G2-" + UNIQUE + "', (1 << 62) | 1)" );
		// With calcContracts=true the group's contracts column is expected to read "2", one for
		// each inserted contract.
		BGUTableRowData row = row( table( "ContractGroup", new BGUTableParams().addParam( "calcContracts", "true" ) ), "id", "62" );
		assertEquals( List.of( "true", "false", "Группа 62", "тест", "2" ),
			List.of( "enabled", "editable", "title", "comment", "contracts" ).stream().map( c -> row.optValue( c ).orElse( "" ) ).toList() );
		// Without calcContracts the column is still present but reads "0", so counting happens
		// only on request.
		assertEquals( "0", row( table( "ContractGroup", new BGUTableParams() ), "id", "62" ).optValue( "contracts" ).orElse( "" ) );
	}

	@Test
	void contractNotesWithAuthors()
		throws Exception
	{
		// The newer note is expected first, with its dateTime cut to the date alone. The note by
		// user 0 is expected to have a blank author.
		TestServer.sql( "INSERT INTO contract_note (cid, user_id, dt, title, visible) VALUES (" + UNIQUE + ", 1, '2024-04-02 15:00:00', 'Звонок', 1), ("
			+ UNIQUE + ", 0, '2024-04-01 09:00:00', 'Письмо', 0)" );
		assertEquals( List.of( List.of( "Звонок", "true", "02.04.2024", "Администратор" ), List.of( "Письмо", "false", "01.04.2024", "" ) ),
			cells( table( "ContractNote", new BGUTableParams().setContractId( UNIQUE ) ), "title", "visible", "dateTime", "user" ) );
	}

	@Test
	void contractScriptsWithPeriods()
		throws Exception
	{
		// The period is expected as "date1 - date2". A NULL date2 leaves the trailing "dd.MM.yyyy
		// - ".
		TestServer.sql( "INSERT INTO contract_script (cid, script, date1, date2, comment) VALUES (" + UNIQUE + ", 'Блокировка', '2024-01-01', '2024-01-31', 'зима'), ("
			+ UNIQUE + ", 'Уведомление', '2024-02-01', NULL, '')" );
		assertEquals( List.of( List.of( "Блокировка", "01.01.2024 - 31.01.2024", "зима" ), List.of( "Уведомление", "01.02.2024 - ", "" ) ),
			cells( table( "ContractScript", new BGUTableParams().setContractId( UNIQUE ) ), "script", "period", "comment" ) );
	}

	@Test
	void periodicErrorsByTextMonthAndPage()
		throws Exception
	{
		// A word unique to this run means the contains filter matches only the rows inserted here.
		String word = "E" + UNIQUE;
		TestServer.sql( "INSERT INTO periodic_process_error (regdate, month, subject, text) VALUES ('2024-03-05 10:00:00', '2024-03-01', '" + word + " март', ''),"
			+ " ('2024-04-05 10:00:00', '2024-04-01', 'Апрель', '" + word + "'), ('2024-04-06 10:00:00', '2024-04-01', 'Другая', '')" );
		// The filter is expected to match the word in the subject (March row) and in the text
		// (April row). The month filter then keeps only March, and calcdate shows that month as
		// MM.yyyy.
		BGUTableDataSource source = table( "PeriodicProcessErrorMessage", new BGUTableParams().addParam( "contains", word ).addParam( "month", "2024-03-01" ) );
		assertEquals( List.of( List.of( "05.03.2024", "03.2024", word + " март" ) ), cells( source, "regdate", "calcdate", "subject" ) );

		// Without a month both rows match, so the record count is 2. A page size of 1 keeps only
		// the newer April row, which shows the newest regdate comes first.
		source = table( "PeriodicProcessErrorMessage", new BGUTableParams().addParam( "contains", word ).setPage( new Page( 1, 1 ) ) );
		assertEquals( List.of( List.of( "Апрель" ) ), cells( source, "subject" ) );
		assertEquals( 2, source.getPage().getRecordCount() );
	}

	@Test
	void periodicTasks()
		throws Exception
	{
		// The integer amount comes back as the text "7".
		TestServer.sql( "INSERT INTO periodic_task (description, amount) VALUES ('Задача " + UNIQUE + "', 7)" );
		assertEquals( "7", row( table( "PeriodicTask", new BGUTableParams() ), "description", "Задача " + UNIQUE ).optValue( "amount" ).orElse( "" ) );
	}

	@Test
	void permissionKitCounts()
		throws Exception
	{
		String title = "Набор " + UNIQUE;
		// @kit is a MySQL session variable, so these statements work only while they share one
		// connection. The kit gets two actions with action_group 0, one with 1, and three roles.
		TestServer.sql( "INSERT INTO permission_kit (title, description) VALUES ('" + title + "', 'описание')",
			"SET @kit=LAST_INSERT_ID()",
			"INSERT INTO permission_kit_action (kit_id, action, action_group) VALUES (@kit, 'a1', 0), (@kit, 'a2', 0), (@kit, 'g1', 1)",
			"INSERT INTO role_permission_kit (role_id, kit_id) VALUES (1, @kit), (2, @kit), (3, @kit)" );
		// actionCount is expected to count the group-0 actions (2) and actionGroupCount the
		// group-1 entries (1). roleCount counts the role links (3).
		BGUTableRowData row = row( table( "PermissionKit", new BGUTableParams() ), "title", title );
		assertEquals( List.of( "описание", "2", "1", "3" ),
			List.of( "description", "actionCount", "actionGroupCount", "roleCount" ).stream().map( c -> row.optValue( c ).orElse( "" ) ).toList() );
	}

	@Test
	void actionExpressionsByComponentAndServices()
		throws Exception
	{
		String component = "c" + UNIQUE;
		TestServer.sql( "INSERT INTO action_expression (component_id, service_id, title, expression) VALUES ('" + component + "', 1, 'Первое', 's1'),"
			+ " ('" + component + "', 2, 'Второе', 's2'), ('" + component + "', 3, 'Третье', 's3'), ('other', 1, 'Чужое', 'x')" );
		// In " 1,, 3" the blanks and the empty item are skipped, so service ids 1 and 3 select
		// "Первое" and "Третье". The 'other' component's row stays out even though it has service
		// 1.
		BGUTableParams params = new BGUTableParams().addParam( "componentId", component ).addParam( "serviceIds", " 1,, 3" );
		assertEquals( List.of( List.of( "Первое", "s1" ), List.of( "Третье", "s3" ) ), cells( table( "ActionExpression", params ), "title", "serviceExpression" ) );
		// Without a componentId nothing is returned, even for a service id that exists.
		assertTrue( table( "ActionExpression", new BGUTableParams().addParam( "serviceIds", "1" ) ).getRows().isEmpty() );
		// A serviceIds value holding only blanks and commas gives an empty result, not every
		// service.
		assertTrue( table( "ActionExpression", new BGUTableParams().addParam( "componentId", component ).addParam( "serviceIds", " , " ) ).getRows().isEmpty() );
	}
}
