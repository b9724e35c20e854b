/*
 * Builds a registry of six models, each newly constructed on every call and wrapped with an
 * integer, and keys each one by its class in a LinkedHashMap whose iteration follows insertion
 * order. The caller gets a new mutable map each time.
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
final public class ModelsMarketImpl668237a3b implements ModelsMarket {

    public LinkedHashMap<Class<? extends Model>, BaseModelWrapper> createAllModels() {
        LinkedHashMap<Class<? extends Model>, BaseModelWrapper> models = new LinkedHashMap<>();
        // GameCenterModel is inserted first, so it is the first entry when the returned map is
        // iterated.
        models.put(com.duowan.cydemex.playmodel.gamecenter.GameCenterModel.class, new InternalModelWrapper<>(new com.duowan.cydemex.playmodel.gamecenter.GameCenterModel(), 500));
        // If any constructor here throws, the exception leaves createAllModels and the partly
        // filled map is discarded.
        models.put(com.duowan.cydemex.playmodel.allador.FenreNiaFightModel.class, new InternalModelWrapper<>(new com.duowan.cydemex.playmodel.allador.FenreNiaFightModel(), 500));
        // At level 100, PlatformModel sorts ahead of GameCenterModel and FenreNiaFightModel,
        // even though it is listed after them. The five 500-level models then follow in the order
        // written here.
        models.put(com.duowan.cydemex.playmodel.PlatformModel.class, new InternalModelWrapper<>(new com.duowan.cydemex.playmodel.PlatformModel(), 100));
        // LoveEngagementModel, LoveMidaTiaModel and PuzzleModel are inserted after PlatformModel,
        // so they take the fourth, fifth and sixth places in the map.
        models.put(com.duowan.cydemex.playmodel.engagement.LoveEngagementModel.class, new InternalModelWrapper<>(new com.duowan.cydemex.playmodel.engagement.LoveEngagementModel(), 500));
        models.put(com.duowan.cydemex.playmodel.midatia.LoveMidaTiaModel.class, new InternalModelWrapper<>(new com.duowan.cydemex.playmodel.midatia.LoveMidaTiaModel(), 500));
        models.put(com.duowan.cydemex.playmodel.puzzle.PuzzleModel.class, new InternalModelWrapper<>(new com.duowan.cydemex.playmodel.puzzle.PuzzleModel(), 500));
        return models;
    }
}
