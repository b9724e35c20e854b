package com.yy.android.yyloveplaysdk.modelbase;

/** The play models by class, under the name the play plug-ins use: the models LoveModelManager holds. */
public final class PluginRegistry {

    private PluginRegistry() {
    }

    /** Null when no such model is registered. */
    public static <T> T getPlugin(Class<T> modelClass) {
        return LoveModelManager.getModelNullable(modelClass);
    }

    public static <T> T get(Class<T> modelClass) {
        return getPlugin(modelClass);
    }
}
