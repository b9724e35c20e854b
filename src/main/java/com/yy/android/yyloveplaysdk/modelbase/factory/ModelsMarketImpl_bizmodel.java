/*
 * Supplies a single-entry map that registers PluginBusModel with a new instance and the integer
 * 100; ModelsMarketImpl merges it seventh of its nine sub-factories.
 */
package com.yy.android.yyloveplaysdk.modelbase.factory;

import app.plugin2.PluginBusModel;

import com.yy.android.yyloveannotation.BaseModelWrapper;
import com.yy.android.yyloveannotation.InternalModelWrapper;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveannotation.ModelsMarket;

import java.util.LinkedHashMap;

public final class ModelsMarketImpl_bizmodel implements ModelsMarket {

    @Override
    public LinkedHashMap<Class<? extends Model>, BaseModelWrapper> createAllModels() {
        LinkedHashMap<Class<? extends Model>, BaseModelWrapper> map =
                new LinkedHashMap<Class<? extends Model>, BaseModelWrapper>();
        // The instance is built fresh on each call, so every merge gets its own PluginBusModel
        // object rather than a shared one.
        map.put(PluginBusModel.class, new InternalModelWrapper<PluginBusModel>(new PluginBusModel(), 100));
        return map;
    }
}
