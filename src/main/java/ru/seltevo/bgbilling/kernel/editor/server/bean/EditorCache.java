/*
 * Finds and caches every concrete editor class, grouped by module prefix. On first access it scans
 * the kernel editor package under the prefix "kernel". It also scans the ".editor" subpackage of
 * each installed module of type MODULE under the module name, and the same subpackage of each
 * plugin under its map key. The built map is then reused for all later lookups and is not rebuilt.
 */
package ru.seltevo.bgbilling.kernel.editor.server.bean;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import ru.seltevo.bgbilling.kernel.base.server.logger.BGLogger;
import ru.seltevo.bgbilling.kernel.module.common.bean.BGInstalledModule;
import ru.seltevo.bgbilling.kernel.module.common.enums.ComponentType;
import ru.seltevo.bgbilling.kernel.module.server.ModuleCache;
import ru.seltevo.bgbilling.kernel.plugin.server.BGPluginManagerServer;
import ru.seltevo.bgbilling.kernel.plugin.server.BGPluginServer;
import ru.seltevo.common.Utils;

/**
 * Кеш редакторов.
 */
public class EditorCache {

    /**
     * Null until the first lookup builds it.
     */
    private static Map<String, List<Class<? extends BGEditorInfo>>> editorCacheMap = null;

    public static Optional<List<Class<? extends BGEditorInfo>>> optEditorList(String modulePrefix) {
        return Optional.ofNullable(getEditorCacheMap().get(modulePrefix));
    }

    /**
     * Returns null for a prefix with no editors, whereas optEditorList returns an empty Optional
     * in that case.
     */
    public static List<Class<? extends BGEditorInfo>> getEditorList(String modulePrefix) {
        return getEditorCacheMap().get(modulePrefix);
    }

    /**
     * кеш всех редакторов
     */
    private static synchronized Map<String, List<Class<? extends BGEditorInfo>>> getEditorCacheMap()
    {
        if (editorCacheMap == null)
        {
            Map<String, List<Class<? extends BGEditorInfo>>> map = new HashMap<>();

            String packServer = "ru.seltevo.bgbilling.kernel.editor.server.editor";
            addEditorClasses(packServer, "kernel", map);

            for (BGInstalledModule bgInstalledModule : ModuleCache.getInstance().getInstalledModulesList()) {
                if (bgInstalledModule.getType() == ComponentType.MODULE) {
                    addEditorClasses(bgInstalledModule.getPackageServer() + ".editor", bgInstalledModule.getName(), map);
                }
            }

            for (Map.Entry<String, BGPluginServer> entry : BGPluginManagerServer.getManager().getPluginsMap().entrySet()) {
                addEditorClasses(entry.getValue().getPackServer() + ".editor", entry.getKey(), map);
            }

            editorCacheMap = map;
        }

        return editorCacheMap;
    }

    private static void addEditorClasses(
            String packageName,
            String modulePrefix,
            Map<String, List<Class<? extends BGEditorInfo>>> map
    )
    {
        for (Class<?> clazz : Utils.getClassList(packageName)) {
            // Skips interfaces and abstract classes such as BGEditorInfoBase, so only instantiable
            // implementations are kept.
            if (BGEditorInfo.class.isAssignableFrom(clazz)
                    && !clazz.isInterface()
                    && !Modifier.isAbstract(clazz.getModifiers())
            )
            {
                try {
                    // The list for a prefix is created when its first matching class is found, so
                    // a package with no editors adds no key at all.
                    List<Class<? extends BGEditorInfo>> editorDatas = map.get(modulePrefix);
                    if (editorDatas == null) {
                        editorDatas = new ArrayList<>();
                        map.put(modulePrefix, editorDatas);
                    }

                    editorDatas.add(clazz.asSubclass(BGEditorInfo.class));
                }
                catch (Exception e) {
                    // A failure is logged and that class is skipped; the scan continues with the
                    // rest of the package.
                    BGLogger.error(EditorCache.class, e);
                }
            }
        }
    }
}
