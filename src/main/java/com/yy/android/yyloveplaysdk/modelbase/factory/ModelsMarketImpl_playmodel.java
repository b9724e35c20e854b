/*
 * Registers nine play-mode model classes, each paired with a freshly constructed instance and an
 * integer passed unchanged to InternalModelWrapper. All get 500 except three, which get 100, 200
 * and 300. ModelsMarketImpl merges this map sixth, after gamebase and before bizmodel, so its
 * entries follow those factories in the combined LinkedHashMap.
 */
package com.yy.android.yyloveplaysdk.modelbase.factory;

import love.midatia.MidaTiaModel;

import seal.SealPluginModel;

import com.duowan.cydemex.playmodel.PlatformModel;
import com.duowan.cydemex.playmodel.allador.AllaDorMatchModel;
import com.duowan.cydemex.playmodel.allador.AllaDorModel2;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.playmodel.puzzle.PuzzleModel;
import com.duowan.cydemex.playmodel.midatia.LoveMidaTiaModel;
import com.yy.android.yyloveannotation.BaseModelWrapper;
import com.yy.android.yyloveannotation.InternalModelWrapper;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveannotation.ModelsMarket;

import java.util.LinkedHashMap;

public final class ModelsMarketImpl_playmodel implements ModelsMarket {

    @Override
    public LinkedHashMap<Class<? extends Model>, BaseModelWrapper> createAllModels() {
        LinkedHashMap<Class<? extends Model>, BaseModelWrapper> map =
                new LinkedHashMap<Class<? extends Model>, BaseModelWrapper>();
        map.put(SealPluginModel.class, new InternalModelWrapper<SealPluginModel>(new SealPluginModel(), 500));
        // PlatformModel gets 100, the same number given to LovePluginComponentModel,
        // ZwLiveInfoModel and PluginBusModel.
        map.put(PlatformModel.class, new InternalModelWrapper<PlatformModel>(new PlatformModel(), 100));
        map.put(LoveMidaTiaModel.class, new InternalModelWrapper<LoveMidaTiaModel>(new LoveMidaTiaModel(), 500));
        // MidaTiaModel from love.midatia and LoveMidaTiaModel are distinct classes, so both
        // keys are kept.
        map.put(MidaTiaModel.class, new InternalModelWrapper<MidaTiaModel>(new MidaTiaModel(), 500));
        map.put(PuzzleModel.class, new InternalModelWrapper<PuzzleModel>(new PuzzleModel(), 500));
        // The 200 here matches CydeMexPluginModel in the love factory and CydeMexGamePluginModel
        // in gamebase.
        map.put(GameCenterModel.class, new InternalModelWrapper<GameCenterModel>(new GameCenterModel(), 200));
        // AllaDorMatchModel shares 300 with both audio-live models; AllaDorModel2 below is a
        // separate class and keeps 500.
        map.put(AllaDorMatchModel.class, new InternalModelWrapper<AllaDorMatchModel>(new AllaDorMatchModel(), 300));
        map.put(AllaDorModel2.class, new InternalModelWrapper<AllaDorModel2>(new AllaDorModel2(), 500));
        map.put(LoveEngagementModel.class, new InternalModelWrapper<LoveEngagementModel>(new LoveEngagementModel(), 500));
        return map;
    }
}
