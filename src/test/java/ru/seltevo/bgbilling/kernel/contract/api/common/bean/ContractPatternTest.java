/*
 * Parses small XML documents into DOM and checks what ContractPattern's getters read from them: a
 * repeated module id appears once, a repeated service id twice, labels come back as a set of
 * integers, and the web menu id is read from an attribute. Calling setData again replaces the
 * values read from the first document rather than keeping them.
 */
package ru.seltevo.bgbilling.kernel.contract.api.common.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class ContractPatternTest
{
	private static Document parse( String xml )
		throws Exception
	{
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( new ByteArrayInputStream( xml.getBytes( StandardCharsets.UTF_8 ) ) );
	}

	@Test
	void gettersReadTheDocumentAndSetDataClearsTheCaches()
		throws Exception
	{
		ContractPattern pattern = new ContractPattern().setData( parse( "<data webMenuId='12'>"
			+ "<modules><m mid='3'/><m mid='3'/></modules>"
			+ "<addServices><item sid='7'/><item sid='7'/></addServices>"
			+ "<contractLabels><item id='3'/><item id='5'/></contractLabels></data>" ) );
		assertEquals( List.of( "3" ), pattern.getModuleList() );
		assertEquals( List.of( "7", "7" ), pattern.getServiceList() );
		assertEquals( Set.of( 3, 5 ), pattern.getContractLabels() );
		assertEquals( 12, pattern.getWebMenuId() );

		ContractPattern copy = pattern.setTitle( "p" ).copy();
		assertEquals( "p", copy.getTitle() );
		// The copy keeps the title and holds the very same Document object, not a copy of it.
		assertSame( pattern.getData(), copy.getData() );

		pattern.setData( parse( "<data><modules><m mid='9'/></modules></data>" ) );
		assertEquals( List.of( "9" ), pattern.getModuleList() );
		assertEquals( List.of(), pattern.getServiceList() );
		// A document with no webMenuId attribute gives -1.
		assertEquals( -1, pattern.getWebMenuId() );
	}
}
