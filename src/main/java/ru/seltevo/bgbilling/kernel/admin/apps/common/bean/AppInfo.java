/*
 * A running application as the admin service reports it: its list item (id, name, uptime in
 * milliseconds) and its parameters as name and value pairs, shown by the apps monitor.
 */
package ru.seltevo.bgbilling.kernel.admin.apps.common.bean;

import java.util.ArrayList;
import java.util.List;

import ru.seltevo.bgbilling.common.model.KeyValue;

public class AppInfo
{
    private AppInfoItem item;
    private List<KeyValue> parameters = new ArrayList<>();

    public AppInfoItem getItem()
    {
        return item;
    }

    public AppInfo setItem( AppInfoItem item )
    {
        this.item = item;
        return this;
    }

    public List<KeyValue> getParameters()
    {
        return parameters;
    }

    public AppInfo setParameters( List<KeyValue> parameters )
    {
        this.parameters = parameters;
        return this;
    }

    public static class AppInfoItem
    {
        private int appId;
        private String appName;
        private long uptime;

        public int getAppId()
        {
            return appId;
        }

        public AppInfoItem setAppId( int appId )
        {
            this.appId = appId;
            return this;
        }

        public String getAppName()
        {
            return appName;
        }

        public AppInfoItem setAppName( String appName )
        {
            this.appName = appName;
            return this;
        }

        public long getUptime()
        {
            return uptime;
        }

        public AppInfoItem setUptime( long uptime )
        {
            this.uptime = uptime;
            return this;
        }
    }
}
