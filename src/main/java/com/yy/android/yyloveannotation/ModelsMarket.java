package com.yy.android.yyloveannotation;

import java.util.Map;

/**
 * Makes every model of a module, keyed by model class. LoveModelManager loads the factory
 * named by MODELS_FACTORY_CLASS_NAME, which merges all the modules' factories.
 */
public interface ModelsMarket {

    String MODELS_FACTORY_CLASS_SIMPLE_NAME = "ModelsMarketImpl";

    String MODELS_FACTORY_CLASS_NAME =
            "com.yy.android.yyloveplaysdk.modelbase.factory." + MODELS_FACTORY_CLASS_SIMPLE_NAME;

    Map createAllModels();
}
