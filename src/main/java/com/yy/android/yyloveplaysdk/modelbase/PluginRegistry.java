package com.yy.android.yyloveplaysdk.modelbase;

import com.yy.android.sniper.api.utils.CompatOptional;

/**
 * The room's plugin models by the type a caller knows them by: the model registered under that
 * class, else the first registered model of that type (an interface a model implements). Null
 * before the models are created.
 */
public final class PluginRegistry {
    private PluginRegistry() {
    }

    public static <T> T getPlugin(Class<T> type) {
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
