/*
 * An installed plugin as the plugin settings show it: id, name (its GUID), title, enabled flag and
 * configuration text.
 */
package ru.seltevo.bgbilling.kernel.admin.plugincfg.common;

import ru.seltevo.common.model.IdTitle;

public class PluginItem
    extends IdTitle
{
    private String name;
    private boolean enabled;
    private String config;

    public String getName()
    {
        return name;
    }

    public PluginItem setName( String name )
    {
        this.name = name;
        return this;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public PluginItem setEnabled( boolean enabled )
    {
        this.enabled = enabled;
        return this;
    }

    public String getConfig()
    {
        return config;
    }

    public PluginItem setConfig( String config )
    {
        this.config = config;
        return this;
    }
}
