/*
 * Plugs script names into SimpleEditor: listing, updating and deleting are each a single call on
 * the kernel directory service taken from this panel's client context. The constructor supplies
 * only the two captions.
 */
package ru.seltevo.bgbilling.kernel.directory.api.client;

import java.util.List;

import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.common.model.IdTitle;

public class ScriptNamesEditor extends SimpleEditor
{
    public ScriptNamesEditor()
    {
        super(" Скрипты поведения ", "наименования скрипта поведения");
    }

    @Override
    protected List<IdTitle> directoryItemList() throws Exception
    {
        return KernelClientHelper.getDirectoryService(getContext()).scriptNameList();
    }

    @Override
    protected void directoryItemUpdate(IdTitle item) throws Exception
    {
        // Both new and changed items go through this one update call, which receives the item's id
        // and title.
        KernelClientHelper.getDirectoryService(getContext()).scriptNameUpdate(item.getId(), item.getTitle());
    }

    @Override
    protected void directoryItemDelete(int id) throws Exception
    {
        KernelClientHelper.getDirectoryService(getContext()).scriptNameDelete(id);
    }
}
