/*
 * Category editor for number resources: init sets the action prefix, and loading and saving go
 * through the number resource service from KernelClientHelper instead of the base class's XML
 * requests. Service errors are shown in a dialog. A failed load returns null, so setData leaves
 * the fields blank, and after a failed save the editor still closes.
 */
package seltevo.billing.module.admin.resource;

import ru.seltevo.bgbilling.client.util.ClientUtils;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.resource.common.bean.ResourceCategory;

public class NumberCategoryEditor 
    extends CategoryEditor
{
    @Override
    protected void init()
    {
        actionPrefix = "NumberResourceCategory";
    }

    @Override
    protected ResourceCategory getCategory( int id )
    {
        try
        {
            return KernelClientHelper.getNumberResourceService( getContext() ).categoryGet( id );
        }
        catch( BGException ex )
        {
            ClientUtils.showErrorMessageDialog( ex );
            return null;
        }
    }

    @Override
    protected void saveCategory( int id, int parentId, String title, String comment )
    {
        try
        {
            KernelClientHelper.getNumberResourceService( getContext() ).categoryUpdate( id, parentId, title, comment );
        }
        catch( BGException ex )
        {
            ClientUtils.showErrorMessageDialog( ex );
        }
    }

}
