/*
 * Registers two model classes for the audio-live module, each wrapped with a new instance.
 * createAllModels logs and then delegates to createAllModelMap, which logs under the same tag and
 * builds the ordered map. ModelsMarketImpl merges this map third, after love and engagement.
 */
package com.yy.android.yyloveplaysdk.modelbase.factory;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.android.yyloveannotation.BaseModelWrapper;
import com.yy.android.yyloveannotation.InternalModelWrapper;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveannotation.ModelsMarket;
import com.yy.love.garnedex.model.CydeMexGameCenterLiveModel;
import com.yy.love.allador.model.AllaDorModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Both models use 300. This AllaDorModel comes from com.yy.love.allador.model and is not
 * AllaDorModel2 from ModelsMarketImpl_playmodel, so the two never share a key.
 */
public final class ModelsMarketImpl_loveaudiolive implements ModelsMarket {

    /**
     * Typed variant that also serves callers wanting the LinkedHashMap directly; every call builds
     * new AllaDorModel and CydeMexGameCenterLiveModel instances.
     */
    public LinkedHashMap<Class<? extends Model>, BaseModelWrapper> createAllModelMap() {
        LogInjectManager.info("Inject_ModelsMarketImpl_loveaudiolive", new Object[]{"createAllModels"});
        LinkedHashMap<Class<? extends Model>, BaseModelWrapper> map =
                new LinkedHashMap<Class<? extends Model>, BaseModelWrapper>();
        map.put(AllaDorModel.class, new InternalModelWrapper<AllaDorModel>(new AllaDorModel(), 300));
        map.put(CydeMexGameCenterLiveModel.class, new InternalModelWrapper<CydeMexGameCenterLiveModel>(new CydeMexGameCenterLiveModel(), 300));
        return map;
    }

    /**
     * The raw Map return satisfies the interface; the caller only needs a Map to pass to putAll.
     */
    @Override
    public Map createAllModels() {
        LogInjectManager.info("Inject_ModelsMarketImpl_loveaudiolive", new Object[]{"createAllModels"});
        return createAllModelMap();
    }
}
