/*
 * Supplies a one-entry registry: a PluginBusModel that is built fresh on each call, wrapped with
 * the integer 100 and keyed by its own class in a LinkedHashMap.
 */
package com.yy.android.yyloveplaysdk.modelbase.factory;

import com.yy.android.yyloveannotation.BaseModelWrapper;
import com.yy.android.yyloveannotation.InternalModelWrapper;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveannotation.ModelsMarket;

import java.util.LinkedHashMap;

/**
 * Auto create class, don't modify it !!!
 *
 */
final public class ModelsMarketImpl638741b7f3 implements ModelsMarket {

    public LinkedHashMap<Class<? extends Model>, BaseModelWrapper> createAllModels() {
        LinkedHashMap<Class<? extends Model>, BaseModelWrapper> models = new LinkedHashMap<>();
        // Because a new instance is created each time, maps returned by separate calls hold
        // distinct PluginBusModel objects.
        models.put(app.plugin2.PluginBusModel.class, new InternalModelWrapper<>(new app.plugin2.PluginBusModel(), 100));
        return models;
    }
}
