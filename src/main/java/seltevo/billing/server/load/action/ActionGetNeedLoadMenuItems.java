/*
 * Writes a needElement under rootNode whose need attribute says whether menu items must be loaded,
 * based on the module and its log.mode setting.
 */
package seltevo.billing.server.load.action;

import seltevo.billing.server.load.action.base.ActionBase;

import org.w3c.dom.Element;

public abstract class ActionGetNeedLoadMenuItems extends ActionBase 
{
    @Override
    public void doAction() throws Exception 
    {
        boolean need=true;
        
        // Only the phone module is restricted: it needs loading only when log.mode reads "2",
        // while every other module reports "1".
        if("phone".equals(module))
            need=("2".equals(moduleSetup.get("log.mode", "2")));
        
        Element needElement=createElement(rootNode, "needElement");
        needElement.setAttribute("need", need?"1":"0");
    }
}
