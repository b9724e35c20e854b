package com.yy.android.yyloveannotation;

import java.util.Map;

/**
 * A generated factory of models: model class to wrapped instance. LoveModelManager loads the one
 * named here, which gathers the models of every module.
 */
public interface ModelsMarket {

    String MODELS_FACTORY_CLASS_SIMPLE_NAME = "ModelsMarketImpl";

    String MODELS_FACTORY_CLASS_NAME =
            "com.yy.android.yyloveplaysdk.modelbase.factory." + MODELS_FACTORY_CLASS_SIMPLE_NAME;

    Map createAllModels();
}
