/*
 * Read-only client directory of trees for a given module, filled from the tariff web service.
 * Adding is refused and removing does nothing.
 */
package ru.seltevo.bgbilling.kernel.tariff.client.directory.phone;

import ru.seltevo.bgbilling.client.common.ClientContext;
import ru.seltevo.bgbilling.client.util.KernelClientHelper;
import ru.seltevo.bgbilling.kernel.directory.tariff.client.DefaultDirectory;

public class TariffTreeDirectory extends DefaultDirectory {

    @Override
    protected void loadDir(int moduleId) throws Exception {
        // Appends the service's IdTitle list for moduleId to the inherited items without clearing
        // it first.
        items.addAll(KernelClientHelper.getTariffService(ClientContext.getKernelContext()).getTreesWithModuleList(moduleId));
    }

    @Override
    public int addValue(String value) {
        // Always returns -1 and leaves items untouched.
        return -1;
    }

    @Override
    public void removeValue(int code) {
    }

}
