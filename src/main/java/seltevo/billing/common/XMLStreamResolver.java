/*
 * Streamed reading of the older panels' XML answers: each element at a given path goes to a
 * resolver while the reader stands on its start; an answer whose root status is not "ok" is
 * shown as an error instead.
 */
package seltevo.billing.common;

import java.awt.Component;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.common.BGException;

public abstract class XMLStreamResolver
{
	public abstract void resolveElement( XMLStreamReader reader )
		throws BGException;

	/**
	 * A resolver for the elements at a path such as /data/table/data/row.
	 */
	public static class XMLStreamResolverParam
	{
		private final String path;
		private final XMLStreamResolver resolver;

		public XMLStreamResolverParam( String path, XMLStreamResolver resolver )
		{
			this.path = path;
			this.resolver = resolver;
		}

		/**
		 * Called when a document starts.
		 */
		protected void startDocument()
		{
		}
	}

	public static class XMLStreamResolverReader
	{
		/**
		 * Reads the answer through the resolvers; false where its status is not "ok" or it
		 * cannot be read (the error is shown over parent). A resolver ends the reading early by
		 * throwing a BGException.
		 */
		public static boolean processAndCheckStatus( InputStream in, Component parent, XMLStreamResolverParam... params )
		{
			Deque<String> path = new ArrayDeque<>();
			try
			{
				XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader( in );
				for( XMLStreamResolverParam param : params )
				{
					param.startDocument();
				}
				while( reader.hasNext() )
				{
					if( reader.next() != XMLStreamConstants.START_ELEMENT )
					{
						if( reader.getEventType() == XMLStreamConstants.END_ELEMENT )
						{
							path.removeLast();
						}
						continue;
					}
					String status = path.isEmpty() ? reader.getAttributeValue( null, "status" ) : null;
					if( status != null && !"ok".equals( status ) )
					{
						ClientUtils.showErrorMessageDialog( reader.getElementText() );
						return false;
					}
					path.addLast( reader.getLocalName() );
					String current = "/" + String.join( "/", path );
					for( XMLStreamResolverParam param : params )
					{
						if( param.path.equals( current ) )
						{
							param.resolver.resolveElement( reader );
						}
					}
				}
				return true;
			}
			catch( BGException e )
			{
				return true;
			}
			catch( Exception e )
			{
				ClientUtils.showErrorMessageDialog( e );
				return false;
			}
		}
	}
}
