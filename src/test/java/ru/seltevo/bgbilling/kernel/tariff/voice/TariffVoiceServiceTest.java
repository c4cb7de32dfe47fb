package ru.seltevo.bgbilling.kernel.tariff.voice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import ru.seltevo.bgbilling.TestClient;
import ru.seltevo.bgbilling.TestServer;
import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.tariff.voice.client.TariffVoiceClientHelper;
import ru.seltevo.bgbilling.kernel.tariff.voice.common.service.TariffVoiceService;
import ru.seltevo.common.XMLUtils;
import ru.seltevo.common.model.IdTitle;

/**
 * The voice tariff service through its published port, each test on a voice module instance of its
 * own (the second with the compact geographic code import on).
 */
class TariffVoiceServiceTest
{
	/**
	 * Replaces module row id with a voice module using the given config, and wipes that module's
	 * zones, zone maps, map items and geographic codes. Each test therefore starts empty. config
	 * is placed inside a quoted SQL literal, so it must not contain a single quote.
	 */
	private static TariffVoiceService module( int id, String config )
		throws Exception
	{
		TestServer.sql( "REPLACE INTO module (id, title, name, config) VALUES (" + id + ", 'Voice " + id + "', 'voice', '" + config + "')",
			"DELETE FROM voice_zone WHERE mid=" + id, "DELETE FROM voice_zone_map WHERE mid=" + id,
			"DELETE FROM voice_zone_map_item WHERE mid=" + id, "DELETE FROM voice_geocode WHERE mid=" + id );
		return TestServer.port( TariffVoiceService.class, id );
	}

	/**
	 * Looks up a map's id by its title and fails the test if no map has that title.
	 */
	private static int mapId( TariffVoiceService service, String title )
		throws BGException
	{
		return service.zoneMapList().stream().filter( m -> title.equals( m.getTitle() ) ).findFirst().orElseThrow().getId();
	}

	@Test
	void zoneMapsItemsAndTree()
		throws Exception
	{
		TariffVoiceService service = module( 9011, "" );
		TestServer.sql( "INSERT INTO voice_zone (mid, title) VALUES (9011, 'Город')" );

		// Id 0 creates a new map. A nonzero id renames that map.
		service.zoneMapUpdate( 0, "Карта" );
		int id = mapId( service, "Карта" );
		service.zoneMapUpdate( id, "Основная" );
		assertEquals( "Основная", service.zoneMapTitle( id ) );
		assertEquals( "Введите название!", assertThrows( BGException.class, () -> service.zoneMapUpdate( id, "" ) ).getMessage() );

		List<IdTitle> zones = service.zoneList();
		// The list always starts with the "Без зоны" entry, followed by the module's own zones.
		assertEquals( List.of( "Без зоны", "Город" ), zones.stream().map( IdTitle::getTitle ).toList() );
		int zone = zones.get( 1 ).getId();
		// The tab-separated text gives a code and a title per line. With (true, false) only new
		// codes are added and existing ones are not updated.
		service.geographicCodeImport( "7\tРоссия\n7495\tМосква\n7812\tСПб\n", null, true, false );
		// Assigning a real zone returns that zone's entry. Assigning zone 0 (none) returns null.
		assertEquals( zones.get( 1 ), service.zoneMapItemUpdate( id, List.of( "7495", "7812" ), zone, 2, -1 ) );
		assertNull( service.zoneMapItemUpdate( id, List.of( "7812" ), 0, -1, 5 ) );

		// The tree nests nodes as map title, then code 7, then 7495. Attribute z holds the
		// assigned zone's title.
		Document tree = XMLUtils.parseDocument( service.geographicCodeTreeXml( id ) );
		assertEquals( "Город", XMLUtils.selectElement( tree, "/root/n[@t='Основная']/n[@c='7']/n[@c='7495']" ).getAttribute( "z" ) );
		assertEquals( "", XMLUtils.selectElement( tree, "//n[@c='7812']" ).getAttribute( "i" ) );

		// Exporting a map, importing it into a new map and exporting again must give the same XML,
		// so the export carries everything the import needs.
		String items = service.zoneMapItemExportXml( id );
		assertTrue( items.startsWith( "<zones>" ), items );
		service.zoneMapUpdate( 0, "Копия" );
		int copy = mapId( service, "Копия" );
		service.zoneMapItemImport( copy, items );
		assertEquals( items, service.zoneMapItemExportXml( copy ) );

		service.zoneMapDelete( id );
		// A deleted map's title reads as null, and only the copy remains in the list.
		assertNull( service.zoneMapTitle( id ) );
		assertEquals( List.of( "Копия" ), service.zoneMapList().stream().map( IdTitle::getTitle ).toList() );
		service.geographicCodeDelete( "7812", false );
		// Deleting a geographic code also removes it from the map items that use it.
		assertTrue( !service.zoneMapItemExportXml( copy ).contains( "7812" ) );
	}

	@Test
	void geographicCodes()
		throws Exception
	{
		TariffVoiceService service = module( 9012, "geocode.import.compact=1" );
		TestServer.sql( "REPLACE INTO voice_dest (id, mid, title) VALUES (90121, 9012, 'Тест')" );

		// In this module's export each line is a code, a title and two numbers, separated by tabs.
		String codes = "7\tРоссия\t0\t0\n7495\tМосква\t1\t2\n";
		service.geographicCodeImport( codes, null, true, true );
		assertEquals( codes, service.geographicCodeExport( null ) );
		// delete(null, true) clears every code. A null or "" prefix covers all codes for import
		// and export alike.
		service.geographicCodeDelete( null, true );
		service.geographicCodeImport( codes, "", true, false );
		assertEquals( codes, service.geographicCodeExport( "" ) );

		// updates only; then new codes only, under the prefix, leaving out what compacts into 7
		service.geographicCodeImport( "7495\tПодмосковье\t0\t0\n7812\tСПб\t0\t0\n", null, false, true );
		service.geographicCodeImport( "7495\tМосква\n7812\tСПб\n7496\tРоссия\n8495\tДругое\n", "7", true, false );
		// The result traces as follows. 7812 did not exist during the update-only import, so it
		// was added by the next import with 0 0. 7495 keeps "Подмосковье" because that import adds
		// new codes only.
		assertEquals( "7495\tПодмосковье\t0\t0\n7812\tСПб\t0\t0\n", service.geographicCodeExport( "74" ) + service.geographicCodeExport( "78" ) );
		assertEquals( "", service.geographicCodeExport( "8" ) + service.geographicCodeExport( "7496" ) );

		// The code is pointed at voice_dest 90121, so the export shows that destination's title
		// "Тест" and the numbers 3 and 4.
		service.geographicCodeUpdate( "7812", 90121, 3, 4 );
		assertEquals( "7812\tТест\t3\t4\n", service.geographicCodeExport( "78" ) );
		service.geographicCodeDelete( "7812", false );
		assertEquals( "", service.geographicCodeExport( "78" ) );
		service.geographicCodeDelete( null, true );
		assertEquals( "", service.geographicCodeExport( null ) );

		// Text with no codes in it is rejected.
		assertThrows( BGException.class, () -> service.geographicCodeImport( " \n ", null, true, true ) );
		// No voice module is registered under id 0, so the port call fails.
		assertThrows( BGException.class, () -> TestServer.port( TariffVoiceService.class, 0 ).zoneList() );
	}

	@Test
	void clientHelperCallsTheContextModule()
		throws Exception
	{
		module( 9013, "" );
		TestServer.sql( "INSERT INTO voice_zone (mid, title) VALUES (9013, 'Зона 9013')" );
		TestClient.connect();
		// The helper takes the module id from the ClientContext, so 9013's own zone is found at
		// index 1, after "Без зоны".
		TariffVoiceService service = TariffVoiceClientHelper.getTariffVoiceService( new ClientContext( "voice", 9013, 0, "Voice" ) );
		assertEquals( "Зона 9013", service.zoneList().get( 1 ).getTitle() );
	}
}
