/*
 * Builds one registry that maps each model class to an InternalModelWrapper holding a new instance
 * and an integer the wrapper receives unchanged. The constructor fixes a list of nine
 * sub-factories. createAllModelMap asks each of them in turn for its map, merges the results into
 * one LinkedHashMap and then appends this module's eight own entries. createAllModels is the
 * interface entry and delegates to createAllModelMap. The iteration order of the result follows
 * that same sequence.
 */
package com.yy.android.yyloveplaysdk.modelbase.factory;

import app.subscribe.model.LoveRoomSubscribeModel;

import dreamer.channel.enter.EnterChannelModel;

import fts.crossplay.FtsZalbeTroModel;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.ModelWrapperPlaceHolder;
import com.yy.android.yyloveannotation.BaseModelWrapper;
import com.yy.android.yyloveannotation.InternalModelWrapper;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveannotation.ModelsMarket;
import com.cydemex.dreamer.compere.VelleNixAuthModel;
import com.cydemex.dreamer.live.ZwLiveInfoModel;
import com.cydemex.dreamer.selvivik.SelviVikProcess;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ModelsMarketImpl implements ModelsMarket {

    /**
     * Filled once by the constructor. Its order decides both the iteration order of the merged map
     * and which factory's wrapper is kept when two factories return the same class.
     */
    private ArrayList<ModelsMarket> otherFactories = new ArrayList<ModelsMarket>();

    public ModelsMarketImpl() {
        otherFactories.add(new ModelsMarketImpl_love());
        otherFactories.add(new ModelsMarketImpl_engagement());
        otherFactories.add(new ModelsMarketImpl_loveaudiolive());
        otherFactories.add(new ModelsMarketImpl_multivideo());
        otherFactories.add(new ModelsMarketImpl_gamebase());
        otherFactories.add(new ModelsMarketImpl_playmodel());
        otherFactories.add(new ModelsMarketImpl_bizmodel());
        otherFactories.add(new ModelsMarketImpl2080697e30());
        otherFactories.add(new ModelsMarketImpl668237a3b());
    }

    // Models of the other factories first, then this module's own models.
    public LinkedHashMap<Class<? extends Model>, BaseModelWrapper> createAllModelMap() {
        LogInjectManager.info("Inject_ModelsMarketImpl", new Object[]{"createAllModels"});
        LinkedHashMap<Class<? extends Model>, BaseModelWrapper> map = new LinkedHashMap<Class<? extends Model>, BaseModelWrapper>();
        // putAll keeps a key's first position in a LinkedHashMap but replaces its value. So if
        // love and playmodel both returned one class, the entry would stay where love put it while
        // holding playmodel's wrapper.
        for (ModelsMarket factory : otherFactories) {
            map.putAll(factory.createAllModels());
        }
        // These puts run after the merge, so any of these classes that a sub-factory also returned
        // would end up with this module's wrapper.
        map.put(ModelWrapperPlaceHolder.class, new InternalModelWrapper<ModelWrapperPlaceHolder>(new ModelWrapperPlaceHolder(), 500));
        map.put(VelleNixAuthModel.class, new InternalModelWrapper<VelleNixAuthModel>(new VelleNixAuthModel(), 400));
        map.put(SelviVikProcess.class, new InternalModelWrapper<SelviVikProcess>(new SelviVikProcess(), 500));
        map.put(ZwLiveInfoModel.class, new InternalModelWrapper<ZwLiveInfoModel>(new ZwLiveInfoModel(), 100));
        map.put(EnterChannelModel.class, new InternalModelWrapper<EnterChannelModel>(new EnterChannelModel(), 500));
        map.put(FtsZalbeTroModel.class, new InternalModelWrapper<FtsZalbeTroModel>(new FtsZalbeTroModel(), 500));
        map.put(app.love.LoveFlavorModel.class, new InternalModelWrapper<app.love.LoveFlavorModel>(new app.love.LoveFlavorModel(), 500));
        map.put(LoveRoomSubscribeModel.class, new InternalModelWrapper<LoveRoomSubscribeModel>(new LoveRoomSubscribeModel(), 400));
        return map;
    }

    /**
     * Interface entry point with a raw Map return type; callers that want the typed LinkedHashMap
     * call createAllModelMap directly.
     */
    @Override
    public Map createAllModels() {
        LogInjectManager.info("Inject_ModelsMarketImpl", new Object[]{"createAllModels"});
        return createAllModelMap();
    }
}
