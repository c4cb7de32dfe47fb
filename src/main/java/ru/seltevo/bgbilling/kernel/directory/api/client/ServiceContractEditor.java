/*
 * Plugs servicing persons into SimpleEditor: listing, updating and deleting each map to one kernel
 * directory service call made with this panel's client context. The constructor passes only the
 * captions.
 */
package ru.seltevo.bgbilling.kernel.directory.api.client;

import java.util.List;

import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.common.model.IdTitle;

public class ServiceContractEditor extends SimpleEditor
{
    public ServiceContractEditor()
    {
        super(" Обслуживание договора ", "обслуживания договора");
    }

    @Override
    protected List<IdTitle> directoryItemList() throws Exception
    {
        return KernelClientHelper.getDirectoryService(getContext()).servicingPersonList();
    }

    @Override
    protected void directoryItemUpdate(IdTitle item) throws Exception
    {
        // Creation and edits both go through this one update call, which receives the item's id
        // and title.
        KernelClientHelper.getDirectoryService(getContext()).servicingPersonUpdate(item.getId(), item.getTitle());
    }

    @Override
    protected void directoryItemDelete(int id) throws Exception
    {
        KernelClientHelper.getDirectoryService(getContext()).servicingPersonDelete(id);
    }
}
