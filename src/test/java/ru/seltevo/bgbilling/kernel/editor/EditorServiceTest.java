/*
 * Tests the kernel editors published by EditorService: a blank editor's fields, validation,
 * saving, reading a record back, the field directory and the editor list. Each record is created
 * by editorSave, whose string result is parsed as the new id. It is read back by editorGet with
 * setObjectId or through the rows of a TableService table. It is then removed through
 * ContractPatternService, ReserveService or plain SQL, so that the tests share no rows.
 */
package ru.seltevo.bgbilling.kernel.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.model.KeyValue;
import ru.seltevo.bgbilling.kernel.contract.balance.common.service.ReserveService;
import ru.seltevo.bgbilling.kernel.contract.pattern.common.service.ContractPatternService;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorData;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorField;
import ru.seltevo.bgbilling.kernel.editor.common.bean.BGUEditorParams;
import ru.seltevo.bgbilling.kernel.editor.common.service.EditorService;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableParams;
import ru.seltevo.bgbilling.kernel.table.common.bean.BGUTableRowData;
import ru.seltevo.bgbilling.kernel.table.common.service.TableService;

/**
 * The server editors through the published EditorService, their records through the tables of
 * TableService and the services that delete them.
 */
class EditorServiceTest
{
	/**
	 * Loads every row of the named "kernel" table with default parameters and picks the one with
	 * this id; returns null when the record is not there.
	 */
	private static BGUTableRowData row( String table, int id )
		throws Exception
	{
		return TestServer.port( TableService.class, 0 ).tableDataSourceGet( "kernel", 0, table, new BGUTableParams() ).getRows().stream()
			.filter( r -> r.getId() == id ).findFirst().orElse( null );
	}

	/**
	 * Keeps only the keys of the KeyValue pairs that editorValidate returns, in their order, so
	 * the assertions also check the order in which invalid fields are reported.
	 */
	private static List<String> errorKeys( EditorService editors, String key, BGUEditorParams params )
		throws Exception
	{
		return editors.editorValidate( "kernel", 0, key, params ).stream().map( KeyValue::getKey ).toList();
	}

	@Test
	void namedNumber()
		throws Exception
	{
		EditorService editors = TestServer.port( EditorService.class, 0 );
		// Null parameters read the editor for a new record: all four fields are listed but no
		// values.
		BGUEditorData data = editors.editorGet( "kernel", 0, "ContractPatternNamedNumber", null );
		assertEquals( List.of( "title", "comment", "index", "countNumber" ), data.getFields().stream().map( BGUEditorField::getName ).toList() );
		assertTrue( data.getValues().isEmpty() );

		// A title of spaces counts as missing, and it is the only error: unset index and
		// countNumber are not reported.
		assertEquals( List.of( "title" ), errorKeys( editors, "ContractPatternNamedNumber", new BGUEditorParams().setValue( "title", "  " ) ) );
		BGUEditorParams bad = new BGUEditorParams().setValue( "title", "Номер" ).setValue( "index", -1 ).setValue( "countNumber", 11 );
		// The title is valid here, so only the two numeric fields are reported, index first.
		assertEquals( List.of( "index", "countNumber" ), errorKeys( editors, "ContractPatternNamedNumber", bad ) );
		// editorSave refuses the same input that editorValidate reports, so nothing is saved.
		assertThrows( BGException.class, () -> editors.editorSave( "kernel", 0, "ContractPatternNamedNumber", bad ) );

		// The title is sent with spaces around it; the read at 61 shows it saved trimmed as
		// "Номер".
		int id = Integer.parseInt( editors.editorSave( "kernel", 0, "ContractPatternNamedNumber",
			new BGUEditorParams().setValue( "title", " Номер " ).setValue( "index", 5 ).setValue( "countNumber", 4 ) ) );
		data = editors.editorGet( "kernel", 0, "ContractPatternNamedNumber", new BGUEditorParams().setObjectId( id ) );
		// Values come back as text in field order, and the unset comment is an empty string, for
		// example "Номер", "", "5", "4".
		assertEquals( List.of( "Номер", "", "5", "4" ), data.getValues().stream().map( KeyValue::getValue ).toList() );
		// an existing record: its index and digit count are not checked
		BGUEditorParams edit = new BGUEditorParams().setObjectId( id ).setValue( "title", "Номер 2" ).setValue( "index", -1 ).setValue( "countNumber", 11 );
		assertTrue( errorKeys( editors, "ContractPatternNamedNumber", edit ).isEmpty() );

		TestServer.port( ContractPatternService.class, 0 ).deleteNamedNumber( id );
		// Once the record is deleted through ContractPatternService, the editor refuses the id
		// instead of returning empty values.
		assertThrows( BGException.class, () -> editors.editorGet( "kernel", 0, "ContractPatternNamedNumber", new BGUEditorParams().setObjectId( id ) ) );
	}

	@Test
	void reserveType()
		throws Exception
	{
		EditorService editors = TestServer.port( EditorService.class, 0 );
		// With nothing set, only the title is reported missing, so "used" is optional.
		assertEquals( List.of( "title" ), errorKeys( editors, "ReserveType", new BGUEditorParams() ) );
		int id = Integer.parseInt( editors.editorSave( "kernel", 0, "ReserveType", new BGUEditorParams().setValue( "title", "Резерв" ).setValue( "used", true ) ) );
		// The boolean saved at 76 reads back as the text "true".
		assertEquals( List.of( "Резерв", "true" ),
			editors.editorGet( "kernel", 0, "ReserveType", new BGUEditorParams().setObjectId( id ) ).getValues().stream().map( KeyValue::getValue ).toList() );

		// a field without a value set has an empty directory; an unknown field is an error
		assertTrue( editors.editorDirectoryGet( "kernel", 0, "ReserveType", "used", new BGUEditorParams() ).isEmpty() );
		assertThrows( BGException.class, () -> editors.editorDirectoryGet( "kernel", 0, "ReserveType", "noSuchField", new BGUEditorParams() ) );
		TestServer.port( ReserveService.class, 0 ).reserveTypeDelete( id );
	}

	@Test
	void commentPattern()
		throws Exception
	{
		EditorService editors = TestServer.port( EditorService.class, 0 );
		int id = Integer.parseInt( editors.editorSave( "kernel", 0, "ContractCommentPattern",
			new BGUEditorParams().setValue( "title", "Шаблон" ).setValue( "pattern", " текст " ) ) );
		// The row is removed in finally with direct SQL, so it goes even when an assertion fails.
		try
		{
			assertEquals( "текст", row( "ContractCommentPattern", id ).optValue( "pattern" ).get() );
			// The save carries the object id and only the title, so it edits the saved record
			// rather than creating one.
			editors.editorSave( "kernel", 0, "ContractCommentPattern", new BGUEditorParams().setObjectId( id ).setValue( "title", "Шаблон 2" ) );
			assertEquals( "Шаблон 2", row( "ContractCommentPattern", id ).optValue( "title" ).get() );
		}
		finally
		{
			TestServer.sql( "DELETE FROM contract_comment_pattern WHERE id=" + id );
		}
	}

	@Test
	void editorListAndUnknownEditors()
		throws Exception
	{
		EditorService editors = TestServer.port( EditorService.class, 0 );
		// editorList names each editor with the prefix "Editor" and in this order, while the other
		// calls take the key without the prefix.
		assertEquals( List.of( "EditorContractCommentPattern", "EditorContractPatternNamedNumber", "EditorReserveType" ), editors.editorList( "kernel" ) );
		// An unknown component gives an empty list rather than an error; editorGet, by contrast,
		// throws for an unknown editor or component.
		assertTrue( editors.editorList( "noSuchComponent" ).isEmpty() );
		assertThrows( BGException.class, () -> editors.editorGet( "kernel", 0, "NoSuchEditor", null ) );
		assertThrows( BGException.class, () -> editors.editorGet( "noSuchComponent", 0, "ReserveType", null ) );
	}
}
