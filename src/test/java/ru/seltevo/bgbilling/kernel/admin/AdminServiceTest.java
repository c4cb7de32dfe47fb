/*
 * Each test gets a proxy from TestServer.port with module id 0; the first such call starts the
 * shared in-process server, and each call sends the admin user header. Rows a test needs are
 * inserted straight through TestServer.sql and tagged with UNIQUE (as module id, word or title),
 * so rows left by earlier runs in the same database don't change the counts and lists asserted.
 * The tests keep no fields of their own and share only the server and the database.
 */
package ru.seltevo.bgbilling.kernel.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.seltevo.bgbilling.TestServer.UNIQUE;

import java.util.List;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.admin.apps.common.bean.AppInfo;
import ru.seltevo.bgbilling.kernel.admin.common.bean.ErrorLogEntry;
import ru.seltevo.bgbilling.kernel.admin.common.service.AdminService;
import ru.seltevo.bgbilling.kernel.admin.errorlog.common.bean.PeriodicProcessErrorMessage;
import ru.seltevo.common.TimeUtils;
import ru.seltevo.common.model.IdTitle;
import ru.seltevo.common.model.Page;
import ru.seltevo.common.model.SearchResult;

/**
 * The admin service's operations through the published service, against MariaDB.
 */
class AdminServiceTest
{
	@Test
	void closedDateSetThenGet()
		throws Exception
	{
		AdminService service = TestServer.port( AdminService.class, 0 );
		// Uses the first closed-date type, so the test needs that list to be non-empty.
		int typeId = service.closedDateTypeList().get( 0 ).getId();
		service.closedDateSet( typeId, TimeUtils.parseDate( "2024-05-31", "yyyy-MM-dd" ) );
		// Only the day is compared through the same pattern, so any time part of the stored value
		// is ignored.
		assertEquals( "2024-05-31", TimeUtils.format( service.closedDateGet( typeId ), "yyyy-MM-dd" ) );
	}

	@Test
	void errorLogPagesNewestFirst()
		throws Exception
	{
		// Three rows for module id UNIQUE dated 1, 2 and 3 January; only the oldest has message
		// text, which the last assertion reads back.
		TestServer.sql( "INSERT INTO error_log (mid, date, hour, title, message) VALUES (" + UNIQUE + ", '2024-01-01', 5, 'old', 'old text'),"
			+ " (" + UNIQUE + ", '2024-01-02', 5, 'mid', ''), (" + UNIQUE + ", '2024-01-03', 5, 'new', '')" );
		AdminService service = TestServer.port( AdminService.class, 0 );
		// Page( 2, 2 ) asks for the second page of two rows: with the rows newest first, page one
		// holds new and mid, so this page holds only old, and 3 records give 2 pages.
		SearchResult<ErrorLogEntry> result = service.errorLogList( UNIQUE, null, null, 0, new Page( 2, 2 ) );
		assertEquals( 3, result.getPage().getRecordCount() );
		assertEquals( 2, result.getPage().getPageCount() );
		ErrorLogEntry entry = result.getList().get( 0 );
		assertEquals( List.of( "old" ), result.getList().stream().map( ErrorLogEntry::getTitle ).toList() );
		// The message text comes from a separate call keyed by module, id and date of the list
		// entry.
		assertEquals( "old text", service.errorLogMessageGet( UNIQUE, entry.getId(), entry.getDate() ) );
	}

	@Test
	void messageSearchByTextAndMonth()
		throws Exception
	{
		String word = "word" + UNIQUE;
		// The word is in the text of the first row and the subject of the second, so a search must
		// match either field to find two; the third row has it in neither.
		TestServer.sql( "INSERT INTO periodic_process_error (regdate, month, subject, text) VALUES (NOW(), '2024-03-01', 'March', '" + word + "'),"
			+ " (NOW(), '2024-04-01', '" + word + "', ''), (NOW(), '2024-03-01', 'Other', '')" );
		AdminService service = TestServer.port( AdminService.class, 0 );
		assertEquals( 2, service.periodicProcessErrorMessageSearch( word, null, null, new Page( 1, 10 ) ).getList().size() );
		SearchResult<PeriodicProcessErrorMessage> result = service.periodicProcessErrorMessageSearch( word,
			TimeUtils.parseDate( "2024-03-15", "yyyy-MM-dd" ), null, new Page( 1, 10 ) );
		assertEquals( List.of( "March" ), result.getList().stream().map( PeriodicProcessErrorMessage::getSubject ).toList() );

		service.periodicErrorDelete( List.of( result.getList().get( 0 ).getId() ) );
		// Deleting by id leaves the April row as the only match.
		assertEquals( 1, service.periodicProcessErrorMessageSearch( word, null, null, new Page( 1, 10 ) ).getList().size() );
	}

	@Test
	void contractEntriesByIdAndTitle()
		throws Exception
	{
		String title = "C" + UNIQUE;
		// The title carries UNIQUE, so exactly this contract matches the search.
		TestServer.sql( "INSERT INTO contract (title) VALUES ('" + title + "')" );
		AdminService service = TestServer.port( AdminService.class, 0 );
		IdTitle contract = service.getContractEntries( title, true ).get( 0 );
		assertEquals( title, contract.getTitle() );
		// With false the text is read as ids: the id matches this contract, and the token nothing
		// adds no entry and does not fail the call.
		assertEquals( List.of( title ), service.getContractEntries( contract.getId() + ", nothing", false ).stream().map( IdTitle::getTitle ).toList() );
		// With true the text is matched as a title, and no title equals the bare id.
		assertTrue( service.getContractEntries( String.valueOf( contract.getId() ), true ).isEmpty() );
	}

	@Test
	void appInfoOfRunningServer()
		throws Exception
	{
		AdminService service = TestServer.port( AdminService.class, 0 );
		AppInfo.AppInfoItem item = service.appInfoItemList().get( 0 );
		// The server runs in this JVM, so its app entry has this process's id.
		assertEquals( ProcessHandle.current().pid(), item.getAppId() );
		assertTrue( item.getUptime() > 0 );
		assertFalse( service.appInfoGet( item.getAppId() ).getParameters().isEmpty() );
		// An app id with no running app is refused with BGException.
		assertThrows( BGException.class, () -> service.appInfoGet( item.getAppId() + 1 ) );
	}

	@Test
	void menuComesBack()
		throws Exception
	{
		assertTrue( TestServer.port( AdminService.class, 0 ).menuAndToolBarGet().contains( "<menu" ) );
	}
}
