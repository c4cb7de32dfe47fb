/*
 * Finds and caches one instance of every concrete table plug-in, by component: the kernel table
 * package under "kernel", the ".table" subpackage of each installed module of type MODULE under
 * the module name, and the same subpackage of each plugin under its name. The map is built on
 * first use and then reused, as EditorCache does for editors.
 */
package ru.seltevo.bgbilling.kernel.table.server.bean;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.seltevo.bgbilling.kernel.base.server.logger.BGLogger;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGInstalledModule;
import ru.seltevo.bgbilling.kernel.module.common.enums.ComponentType;
import ru.seltevo.bgbilling.kernel.module.server.ModuleCache;
import ru.seltevo.bgbilling.kernel.plugin.server.BGPluginManagerServer;
import ru.seltevo.bgbilling.kernel.table.common.dto.TableComponentDto;
import ru.seltevo.common.Utils;

public class TableCache
{
    private static Map<String, List<BGTableInfo>> tableCacheMap = null;
    private static List<TableComponentDto> componentList = null;

    /**
     * The tables of the component, or null for a component without tables.
     */
    public static List<BGTableInfo> getTableList( String component )
    {
        return getTableCacheMap().get( component );
    }

    public static List<TableComponentDto> getTableComponentList()
    {
        getTableCacheMap();
        return componentList;
    }

    private static synchronized Map<String, List<BGTableInfo>> getTableCacheMap()
    {
        if( tableCacheMap == null )
        {
            Map<String, List<BGTableInfo>> map = new LinkedHashMap<>();
            List<TableComponentDto> components = new ArrayList<>();

            addTables( "ru.seltevo.bgbilling.kernel.table.server.table", new TableComponentDto( "kernel", "Ядро" ), map, components );

            for( BGInstalledModule module : ModuleCache.getInstance().getInstalledModulesList() )
            {
                if( module.getType() == ComponentType.MODULE )
                {
                    addTables( module.getPackageServer() + ".table", new TableComponentDto( module.getName(), module.getTitle() ), map, components );
                }
            }

            BGPluginManagerServer.getManager().getPluginsMap().forEach( ( name, plugin ) ->
                addTables( plugin.getPackServer() + ".table", new TableComponentDto( name, name ), map, components ) );

            componentList = components;
            tableCacheMap = map;
        }

        return tableCacheMap;
    }

    /**
     * A class that fails to build is logged and left out; a package without tables adds no
     * component.
     */
    private static void addTables( String packageName, TableComponentDto component, Map<String, List<BGTableInfo>> map, List<TableComponentDto> components )
    {
        for( Class<?> clazz : Utils.getClassList( packageName ) )
        {
            if( BGTableInfo.class.isAssignableFrom( clazz ) && !clazz.isInterface() && !Modifier.isAbstract( clazz.getModifiers() ) )
            {
                try
                {
                    BGTableInfo table = clazz.asSubclass( BGTableInfo.class ).getConstructor().newInstance();
                    if( !map.containsKey( component.getComponent() ) )
                    {
                        map.put( component.getComponent(), new ArrayList<>() );
                        components.add( component );
                    }
                    map.get( component.getComponent() ).add( table );
                }
                catch( Exception e )
                {
                    BGLogger.error( TableCache.class, e );
                }
            }
        }
    }
}
