package com.yy.android.yyloveplaysdk.modelbase;

import com.yy.android.sniper.api.utils.CompatOptional;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The room's plugin models by the type a caller knows them by: the model registered under that
 * class, else the first registered model of that type (an interface a model implements). Null
 * before the models are created. Shared plug-ins that are no models (configs, resource managers)
 * register themselves here when their class is initialised.
 */
public final class PluginRegistry {
    private static final Map<Class<?>, Object> PLUGINS = new ConcurrentHashMap<>();

    private PluginRegistry() {
    }

    public static <T> void register(Class<T> type, T plugin) {
        PLUGINS.put(type, plugin);
    }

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
            return type.cast(plugin);
        }
        T exact = LoveModelManager.getModelNullable(type);
        if (exact != null) {
            return exact;
        }
        for (Object model : LoveModelManager.getInstance().getModels().values()) {
            if (type.isInstance(model)) {
                return type.cast(model);
            }
        }
        return null;
    }

    public static <T> T get(Class<T> type) {
        return getPlugin(type);
    }

    public static <T> CompatOptional<T> getPluginOptional(Class<T> type) {
        return CompatOptional.ofNullable(getPlugin(type));
    }
}
