/*
 * Sends the older panels' XML requests. This program's server serves no XML actions, only its
 * web services (every panel in the build overrides the XML requests of its base), so each request
 * is answered here with an error status naming its action.
 */
package seltevo.billing.module.admin;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.bean.Request;
import ru.seltevo.common.XMLUtils;

public class TransferManager
{
	public static Document getDocument( Request request )
	{
		try
		{
			Document doc = XMLUtils.newDocument();
			Element data = XMLUtils.createElement( doc, "data" );
			data.setAttribute( "status", "error" );
			data.setTextContent( "Сервер не выполняет XML-запрос " + request.getAction() );
			return doc;
		}
		catch( BGException e )
		{
			throw new IllegalStateException( e );
		}
	}
}
