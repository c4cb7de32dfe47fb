/*
 * Category tree for number resources. It gets the categories as a nested list from the number
 * resource service and turns them into an XML document: a data element holding category elements
 * nested like the tree, which getCategoryTableDocument returns to the base tree panel. Deletion
 * also goes through the service, and init sets the action prefix and the NumberCategoryEditor used
 * for editing. Any service or document error is shown in a dialog and reported as null or false.
 */
package seltevo.billing.module.admin.resource;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.resource.common.bean.ResourceCategory;
import ru.seltevo.common.XMLUtils;

public class NumberResourceCategoriesTreePanel
    extends ResourceCategoriesTreePanel
{
    public NumberResourceCategoriesTreePanel( boolean isEdit )
    {
        super( isEdit );
    }

    @Override
    protected void init()
    {
        actionPrefix = "NumberResourceCategory";
        editorPanel = new NumberCategoryEditor();
    }

    @Override
    protected Document getCategoryTableDocument()
    {
        final List<ResourceCategory> categories;
        try
        {
            categories = KernelClientHelper.getNumberResourceService( getContext() ).categoryTree();
        }
        catch( BGException ex )
        {
            ClientUtils.showErrorMessageDialog( ex );
            // Null after the error dialog; the same happens below when no document can be created.
            return null;
        }

        final Document document;
        try
        {
            document = XMLUtils.newDocument();
        }
        catch( BGException ex )
        {
            ClientUtils.showErrorMessageDialog( ex );
            return null;
        }
        final Element dataElement = XMLUtils.createElement( document, "data" );
        addCategoryElements( dataElement, categories );
        return document;
    }

    private void addCategoryElements( Element parent, List<ResourceCategory> categories )
    {
        // A null child list simply ends the branch.
        if( categories != null )
        {
            for( final ResourceCategory category : categories )
            {
                final Element element = parent.getOwnerDocument().createElement( "category" );
                element.setAttribute( "id", String.valueOf( category.getId() ) );
                // A null title or comment becomes an empty attribute.
                element.setAttribute( "title", category.getTitle() == null ? "" : category.getTitle() );
                element.setAttribute( "comment", category.getComment() == null ? "" : category.getComment() );
                parent.appendChild( element );
                // Recursion nests each category's children inside its own element, so the XML
                // depth follows the tree depth.
                addCategoryElements( element, category.getChildren() );
            }
        }
    }

    @Override
    protected boolean deleteCategory( int id )
    {
        try
        {
            KernelClientHelper.getNumberResourceService( getContext() ).categoryDelete( id );
            // True only when the service call returns without a BGException.
            return true;
        }
        catch( BGException ex )
        {
            ClientUtils.showErrorMessageDialog( ex );
            return false;
        }
    }

}
