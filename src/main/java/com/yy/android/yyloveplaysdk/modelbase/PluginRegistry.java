package com.yy.android.yyloveplaysdk.modelbase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The play SDK's plug-ins by class: the models that LoveModelManager holds, and the shared
 * plug-ins (configs, resource managers) that register themselves here.
 */
public final class PluginRegistry {

    private static final Map<Class<?>, Object> PLUGINS = new ConcurrentHashMap<>();

    private PluginRegistry() {
    }

    public static <T> void register(Class<T> type, T plugin) {
        PLUGINS.put(type, plugin);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPlugin(Class<T> type) {
        Object plugin = PLUGINS.get(type);
        if (plugin == null) {
            try {
                // a shared plug-in registers itself when its class is initialised
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException ignored) {
            }
            plugin = PLUGINS.get(type);
        }
        if (plugin != null) {
            return (T) plugin;
        }
        return LoveModelManager.getModelNullable(type);
    }
}
