/*
 * DOM helpers: new documents, XPath selections and serialization to text.
 */
package ru.seltevo.common;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import ru.seltevo.bgbilling.common.BGException;

/**
 * Each method creates its own DocumentBuilderFactory, XPathFactory or TransformerFactory, so no
 * parser, XPath or transformer object is shared between calls.
 */
public class XMLUtils
{
	/**
	 * A parser configuration failure is wrapped in BGException, while parseDocument reports its
	 * failures as IllegalArgumentException.
	 */
	public static Document newDocument()
		throws BGException
	{
		try
		{
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		}
		catch( ParserConfigurationException e )
		{
			throw new BGException( e );
		}
	}

	/**
	 * The document of the XML text.
	 */
	public static Document parseDocument( String xml )
	{
		try
		{
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( new InputSource( new StringReader( xml ) ) );
		}
		catch( ParserConfigurationException | SAXException | IOException e )
		{
			throw new IllegalArgumentException( e );
		}
	}

	public static Element createElement( Node parent, String name )
	{
		// A Document has no owner document (getOwnerDocument returns null for it), so the document
		// itself must create the element when it is the parent.
		Document doc = parent instanceof Document ? (Document)parent : parent.getOwnerDocument();
		// appendChild returns the appended node, so the cast yields the new element, now the
		// parent's last child.
		return (Element)parent.appendChild( doc.createElement( name ) );
	}

	public static Node selectNode( Node node, String xpath )
	{
		try
		{
			// NODE returns the first match in document order, or null when nothing matches; a
			// relative path is evaluated from node.
			return (Node)XPathFactory.newInstance().newXPath().evaluate( xpath, node, XPathConstants.NODE );
		}
		catch( XPathExpressionException e )
		{
			// The expression text becomes the message, with the XPath error kept as the cause.
			throw new IllegalArgumentException( xpath, e );
		}
	}

	public static Element selectElement( Node node, String xpath )
	{
		Node result = selectNode( node, xpath );
		// A match that is not an element, such as "@id" selecting an attribute, gives null, just
		// as no match does.
		return result instanceof Element ? (Element)result : null;
	}

	/**
	 * The text of the node found, or null where there is none; a bad path is a BGException.
	 */
	public static String selectText( Node node, String xpath )
		throws BGException
	{
		try
		{
			Node result = selectNode( node, xpath );
			// For an element, getTextContent joins the text of all its descendants; for an
			// attribute path it is the attribute's value.
			return result == null ? null : result.getTextContent();
		}
		catch( IllegalArgumentException e )
		{
			// Only the IllegalArgumentException that selectNode throws for a bad path is
			// converted; other runtime failures pass through unchanged.
			throw new BGException( e );
		}
	}

	public static List<Element> selectElements( Node node, String xpath )
	{
		List<Element> result = new ArrayList<>();
		try
		{
			// NODESET keeps every match in document order, where selectNode keeps only the first.
			NodeList list = (NodeList)XPathFactory.newInstance().newXPath().evaluate( xpath, node, XPathConstants.NODESET );
			for( int i = 0; i < list.getLength(); i++ )
			{
				// Non-element matches are skipped, so the list can be shorter than the node set;
				// no match gives an empty list, not null.
				if( list.item( i ) instanceof Element )
				{
					result.add( (Element)list.item( i ) );
				}
			}
		}
		catch( XPathExpressionException e )
		{
			throw new IllegalArgumentException( xpath, e );
		}
		return result;
	}

	/**
	 * The node as XML text, with or without the XML declaration.
	 */
	public static String serializeToString( Node node, boolean declaration )
	{
		try
		{
			// The transformer copies the node as it is, adding no indentation.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// The property is the negation of the flag: declaration true sets OMIT_XML_DECLARATION
			// to "no".
			transformer.setOutputProperty( OutputKeys.OMIT_XML_DECLARATION, declaration ? "no" : "yes" );
			StringWriter writer = new StringWriter();
			transformer.transform( new DOMSource( node ), new StreamResult( writer ) );
			return writer.toString();
		}
		catch( TransformerException e )
		{
			// Transform failures become unchecked IllegalStateException, so callers need no
			// checked handling.
			throw new IllegalStateException( e );
		}
	}
}
