/*
 * Declares the plugin settings service: the installed plugins, and one plugin's settings (enabled
 * flag and configuration text) read and saved.
 */
package ru.seltevo.bgbilling.kernel.admin.plugincfg.common.service;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;

import java.util.List;

import ru.seltevo.bgbilling.common.BGException;
import ru.seltevo.bgbilling.kernel.admin.plugincfg.common.PluginItem;

@WebService
public interface PlugincfgService
{
    @WebMethod
    List<PluginItem> getPlugins()
        throws BGException;

    @WebMethod
    PluginItem getPlugin( @WebParam( name = "id" ) int id )
        throws BGException;

    /**
     * Saves the plugin's enabled flag and configuration text.
     */
    @WebMethod
    void updatePlugin( @WebParam( name = "plugin" ) PluginItem plugin )
        throws BGException;
}
