/*
 * Supplies a single-entry map that registers AppCenterModel with a new instance and the integer
 * 500; ModelsMarketImpl merges it second, right after the love factory.
 */
package com.yy.android.yyloveplaysdk.modelbase.factory;

import plugin.AppCenterModel;

import com.yy.android.yyloveannotation.BaseModelWrapper;
import com.yy.android.yyloveannotation.InternalModelWrapper;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveannotation.ModelsMarket;

import java.util.LinkedHashMap;

public final class ModelsMarketImpl_engagement implements ModelsMarket {

    @Override
    public LinkedHashMap<Class<? extends Model>, BaseModelWrapper> createAllModels() {
        LinkedHashMap<Class<? extends Model>, BaseModelWrapper> map =
                new LinkedHashMap<Class<? extends Model>, BaseModelWrapper>();
        // A new AppCenterModel is constructed on every call, and its key follows the love entries
        // in the merged map's iteration order.
        map.put(AppCenterModel.class, new InternalModelWrapper<AppCenterModel>(new AppCenterModel(), 500));
        return map;
    }
}
