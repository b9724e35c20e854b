package com.yy.android.yyloveplaysdk.modelbase;

import com.yy.android.sniper.api.utils.CompatOptional;

/**
 * Model lookups by class for views and presenters: the model LoveModelManager made, or null
 * (an empty optional) when there is none or the models are not made yet.
 */
public final class ModelRegistry {

    private ModelRegistry() {
    }

    public static <T> T get(Class<T> modelClass) {
        return LoveModelManager.getModelNullable(modelClass);
    }

    public static <T> T getModel(Class<T> modelClass) {
        return get(modelClass);
    }

    public static <T> CompatOptional<T> optional(Class<T> modelClass) {
        return CompatOptional.ofNullable(get(modelClass));
    }

    public static <T> CompatOptional<T> getOptional(Class<T> modelClass) {
        return optional(modelClass);
    }

    public static <T> CompatOptional<T> whenAvailable(Class<T> modelClass) {
        return optional(modelClass);
    }
}
