/*
 * JAXB adapters for types that have no XML binding of their own.
 */
package ru.seltevo.common.xml;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import ru.seltevo.common.XMLUtils;

public class XmlAdapters
{
	/**
	 * Sends a DOM document as its XML text.
	 */
	public static class DocumentAdapter
		extends XmlAdapter<String, Document>
	{
		@Override
		public Document unmarshal( String text )
			throws Exception
		{
			return text == null ? null : DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( new InputSource( new StringReader( text ) ) );
		}

		@Override
		public String marshal( Document document )
		{
			return document == null ? null : XMLUtils.serializeToString( document, false );
		}
	}
}
