/*
 * Checks that an XML answer document carries a checksum bound to the current session. The value is
 * read from an attribute of the data element. It must equal the digest of the session id, the PART
 * constant and the document's message, concatenated in that order and digested in the cp1251
 * charset.
 */
package ru.seltevo.bgbilling.kernel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.seltevo.common.Utils;
import ru.seltevo.common.XMLUtils;

public class CommonTransferManager
{
    private static String PART = "sdlkfj9879fdgdf08098gdr09809g8d0fg09809d8fg0980d9f8g09809g809dfgsgsdfdsf98sd09f8sd0f8098sdf0";

    public static boolean checkAnswer( Document doc, String sessionId )
        throws Exception
    {
        boolean answerIsCorrect = false;

        // A null document is rejected straight away, with no lookup.
        if( doc == null )
            return answerIsCorrect;

        Element elData = doc.getDocumentElement();

        // When the root is not named data, the element is located with the //data XPath anywhere
        // in the document.
        if( !"data".equals( elData.getNodeName() ) )
        {
            elData = (Element)XMLUtils.selectNode( doc, "//data" );
        }

        String ans = elData.getAttribute( Utils.swapWords( "esrcte" ) );

        // An empty or absent attribute leaves the result false, so no digest is computed.
        if( !Utils.isEmptyString( ans ) )
        {
            String message = Utils.getMessage( doc );

            StringBuffer buf = new StringBuffer();
            buf.append( sessionId );
            buf.append( PART );
            buf.append( message );

            String checksum = Utils.getDigest( buf.toString(), "cp1251" );
            answerIsCorrect = checksum.equals( ans );
        }
        return answerIsCorrect;
    }
}
