/*
 * Exercises the voice account import screen with a voice module added for this run and a contract
 * titled after its id, calling setData and performAction directly. The first combo lists modules
 * and the second account types; the text areas hold, in order, the layout of the chosen type, the
 * input rows and the report. An import is checked both in the report text and in the voice_account
 * rows of the new module.
 */
package ru.seltevo.bgbilling.kernel.contract.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.seltevo.bgbilling.TestClient.answer;
import static ru.seltevo.bgbilling.TestClient.dialog;
import static ru.seltevo.bgbilling.TestClient.find;
import static ru.seltevo.bgbilling.TestClient.waitFor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.seltevo.bgbilling.TestClient;
import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.kernel.container.Server;
import ru.seltevo.bgbilling.kernel.contract.loader.client.utils.ImportVoiceAccountPanel;
import ru.seltevo.bgbilling.kernel.contract.loader.common.service.LoaderService;
import ru.seltevo.bgbilling.kernel.module.common.service.ModuleService;
import ru.seltevo.common.client.BGUComboBox;
import ru.seltevo.common.model.IdTitle;

/**
 * The screen "Импорт аккаунтов Voice" against the server started in-process: voice modules and
 * their account types listed, the layout of a type, an import of rows with its report, and the
 * refused runs.
 */
class ImportVoiceAccountPanelTest
{
	@BeforeAll
	static void connect()
		throws Exception
	{
		TestClient.connect();
	}

	@Test
	@SuppressWarnings( "unchecked" )
	void importAccounts()
		throws Exception
	{
		// A new module each run, so the query filtered by its id sees only accounts this run
		// creates.
		int mid = TestServer.port( ModuleService.class, 0 ).moduleAdd( "voice", "Телефония импорт" );
		TestServer.sql( "INSERT INTO contract (title) VALUES ('VI-" + mid + "')" );
		ImportVoiceAccountPanel panel = new ImportVoiceAccountPanel();
		panel.setData();
		// find returns raw BGUComboBox components, so the list is cast through List<?> to the
		// typed element.
		List<BGUComboBox<IdTitle>> combos = (List<BGUComboBox<IdTitle>>)(List<?>)find( panel, BGUComboBox.class );
		List<JTextArea> areas = find( panel, JTextArea.class );
		// The first entry of the module combo is the placeholder for no choice.
		assertEquals( "--- не выбран ---", combos.get( 0 ).getItemAt( 0 ).getTitle() );

		// The item is selected by its integer id, and the combo then holds the matching IdTitle.
		combos.get( 0 ).setSelectedItem( mid );
		assertEquals( mid, combos.get( 0 ).getSelectedItem().getId() );
		// Account types load after a module is chosen; waits until more than the placeholder is
		// listed.
		waitFor( () -> combos.get( 1 ).getItemCount() > 1 );
		combos.get( 1 ).setSelectedItem( 4 );
		assertTrue( areas.get( 0 ).getText().startsWith( "НОМЕР_ДОГОВОРА<TAB>ДАТА_НАЧАЛА<TAB>НОМЕР_ТЕЛЕФОНА<TAB>ЛОГИН<TAB>ПАРОЛЬ<TAB>КОММЕНТАРИЙ" ) );

		String c = "VI-" + mid;
		areas.get( 1 ).setText( c + "\t2025-02-01\t79001234567\tuser1\tpw1\tофис\n\nNO-" + mid + "\t2025-02-01\t7900\tu\tp\n"
			+ c + "\t2025-13-01\t7900\tu\tp\n" + c + "\t2025-02-01\t7900\n" + c + "\t2025-03-01\t79001234568\tuser2\tpw2" );
		panel.performAction( "run" );
		// The report is read right after performAction, so the run has filled it by the time the
		// call returns.
		String report = areas.get( 2 ).getText();
		assertTrue( report.contains( "Строка 3: отклонена, договор NO-" + mid + " не найден" ), report );
		assertTrue( report.contains( "Строка 4: отклонена, неверная дата 2025-13-01" ), report );
		assertTrue( report.contains( "Строка 5: отклонена, нет колонки ЛОГИН" ), report );
		assertTrue( report.endsWith( "Создано аккаунтов: 2, отклонено строк: 3" ), report );
		// Ordered by id, the first account is the one from the first input line.
		try( Connection con = Server.newConnection();
			ResultSet rs = con.createStatement().executeQuery( "SELECT phone, login, pswd, comment, date1 FROM voice_account WHERE mid=" + mid + " ORDER BY id" ) )
		{
			rs.next();
			assertEquals( "79001234567 user1 pw1 офис 2025-02-01", rs.getString( 1 ) + " " + rs.getString( 2 ) + " " + rs.getString( 3 ) + " " + rs.getString( 4 ) + " " + rs.getString( 5 ) );
			assertTrue( rs.next() );
			// The second account exists, and the report names the contract of each created
			// account.
			assertTrue( report.contains( "договор " + c + ", создан аккаунт " ) );
		}
	}

	@Test
	void runRefused()
		throws Exception
	{
		ImportVoiceAccountPanel panel = new ImportVoiceAccountPanel();
		panel.setData();
		panel.performAction( "run" );
		// Run with no module chosen shows this message and leaves the report empty.
		assertEquals( "Выберите модуль", answer( dialog( null ), JOptionPane.OK_OPTION ) );
		assertEquals( "", find( panel, JTextArea.class ).get( 2 ).getText() );

		// doUtil with a class name that is not a loader utility fails with an exception.
		assertThrows( Exception.class, () -> TestServer.port( LoaderService.class, 0 ).doUtil( "java.lang.Object", "", "{}" ) );
	}
}
