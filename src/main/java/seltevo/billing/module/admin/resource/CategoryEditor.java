/*
 * Base panel for editing a resource category's title and comment. setData clears both fields and,
 * for a non-zero id, fills them from getCategory. The OK button checks the title and passes it,
 * the comment and the stored parent id to saveCategory, after which the panel hides itself. By
 * default both data calls send XML requests whose action names are built from actionPrefix, which
 * subclasses set in init. Subclasses may override the calls to load and save another way.
 */
package seltevo.billing.module.admin.resource;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.w3c.dom.Document;

import ru.seltevo.bgbilling.client.common.BGPanel;
import ru.seltevo.bgbilling.client.common.field.BGTextField;
import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.common.bean.Request;
import ru.seltevo.bgbilling.kernel.resource.common.bean.ResourceCategory;
import ru.seltevo.common.Utils;
import ru.seltevo.common.XMLUtils;
import ru.seltevo.common.client.BGButtonPanelOkCancel;

public abstract class CategoryEditor 
    extends BGPanel
{
    /**
     * Sent with every save; it stays 0 until setParentId is called.
     */
    private int parentId;
    private BGTextField titleTf = new BGTextField();
    private JTextArea commentTa = new JTextArea();
    /**
     * Start of the request action names: getCategory appends "Get" and saveCategory appends
     * "Update". Subclasses assign it in init.
     */
    protected String actionPrefix;
    
    public CategoryEditor()
    {
        super();
        
        // init runs from inside this constructor, after the widgets exist but before any subclass
        // field initializers, so an override can assign inherited fields such as actionPrefix but
        // must not rely on its own fields.
        jbInit();
        init();
    }

    public void setParentId( int id )
    {
        parentId = id;
    }

    private void jbInit()
    {
        setLayout( new GridBagLayout() );
        
        add( new JLabel( "Название:" ), new GridBagConstraints( 0, 0, 1, 1, 0, 0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 5, 5, 0, 0 ), 0, 0 ) );
        add( titleTf, new GridBagConstraints( 0, 1, 1, 1, 1, 0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 5, 5, 0, 0 ), 0, 0 ) );
        add( new JLabel( "Комментарий:" ), new GridBagConstraints( 0, 2, 1, 1, 0, 0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 5, 5, 0, 5 ), 0, 0 ) );
        add( new JScrollPane( commentTa ), new GridBagConstraints( 0, 3, 1, 1, 1, 1
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 5, 5, 0, 5 ), 0, 0 ) );

        BGButtonPanelOkCancel okCancel = new BGButtonPanelOkCancel();
        add( okCancel, new GridBagConstraints( 0, 4, 2, 1, 1, 0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 5, 0, 0, 0 ), 0, 0 ) );
        // The action command "ok" means save; any other command closes the panel without saving.
        okCancel.addActionListener( e -> stopEdit( e.getActionCommand().equals( "ok" ) ) );
        setPreferredSize( new Dimension( 100, 250 ) );
        setMinimumSize( new Dimension( 100, 250 ) );
    }
    
    protected abstract void init();

    @Override
    public void setData()
        throws Exception
    {
        // Clearing first keeps values from a previously edited category from showing when the id
        // is 0 or the load returns null.
        titleTf.setText( "" );
        commentTa.setText( "" );
        // An id of 0 skips loading, so the editor opens with empty fields.
        if( id != 0 )
        {
            ResourceCategory category = getCategory( id );
            if( category != null )
            {
                titleTf.setText( category.getTitle() );
                commentTa.setText( category.getComment() );
            }
        }
    }

    private void stopEdit( boolean save )
    {
        if( save )
        {
            final String title = titleTf.getText();
            final String comment = commentTa.getText();

            // A blank title shows an error and returns before setVisible, so the editor stays open
            // for correction.
            if( Utils.isBlankString( title ) )
            {
                ClientUtils.showErrorMessageDialog( "Введите название категории!" );
                return;
            }

            try
            {
                saveCategory( id, parentId, title, comment );
            }
            catch( Exception e )
            {
                // A failed save is reported, but the editor is still hidden below.
                ClientUtils.showErrorMessageDialog( e );
            }
        }
        setVisible( false );
    }

    protected ResourceCategory getCategory( int id )
    {
        Request req = new Request();
        req.setModule( module );
        req.setAction( actionPrefix + "Get" );
        req.setModuleId( getModuleId() );
        req.setAttribute( "id", id );
        Document doc = getDocument( req );
        // A bad status returns null, and setData then keeps the cleared fields.
        if( !ClientUtils.checkStatus( doc ) )
        {
            return null;
        }
        ResourceCategory category = new ResourceCategory();
        try
        {
            category.setTitle( XMLUtils.selectText( doc, "//category/@title" ) );
            // The comment arrives as the content of a comment element and is joined into one
            // string by linesToString.
            category.setComment( ClientUtils.linesToString( XMLUtils.selectElement( doc, "//category/comment" ) ) );
            return category;
        }
        catch( BGException ex )
        {
            ClientUtils.showErrorMessageDialog( ex );
            return null;
        }
    }
    
    protected void saveCategory( int id, int parentId, String title, String comment )
    {
        final Request request = new Request()
                .setModule( module )
                .setAction( actionPrefix + "Update" )
                .setModuleId( getModuleId() )
                .setAttribute( "id", id )
                .setAttribute( "parent_id", parentId )
                .setAttribute( "title", title )
                .setAttribute( "comment", comment );
        final Document doc = getDocument( request );
        ClientUtils.checkStatus( doc );
    }
 }
