package com.yy.android.yyloveplaysdk.modelbase;

/**
 * The model manager as the game API sees it: its services by name and its models by class.
 */
public final class ModelProvider {

    private ModelProvider() {
    }

    public static LoveModelManager getInstance() {
        return LoveModelManager.getInstance();
    }

    public static <T> T getModel(Class<T> modelClass) {
        return LoveModelManager.getModelNullable(modelClass);
    }
}
