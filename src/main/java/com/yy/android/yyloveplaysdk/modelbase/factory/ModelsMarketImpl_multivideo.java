/*
 * Registers four multi-video model classes, all with the integer 500. The first two are
 * constructed on each call, while the last two come from static accessors on their own classes.
 * The map keeps this insertion order for the merge in ModelsMarketImpl, where this factory comes
 * fourth.
 */
package com.yy.android.yyloveplaysdk.modelbase.factory;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.fenvalor.sylevel.ui.MultiVideoCountdownModel;
import com.yy.android.yyloveannotation.BaseModelWrapper;
import com.yy.android.yyloveannotation.InternalModelWrapper;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveannotation.ModelsMarket;

import java.util.LinkedHashMap;

public final class ModelsMarketImpl_multivideo implements ModelsMarket {

    @Override
    public LinkedHashMap<Class<? extends Model>, BaseModelWrapper> createAllModels() {
        LinkedHashMap<Class<? extends Model>, BaseModelWrapper> map =
                new LinkedHashMap<Class<? extends Model>, BaseModelWrapper>();
        map.put(SyleVelLiveBusinessModel.class, new InternalModelWrapper<SyleVelLiveBusinessModel>(new SyleVelLiveBusinessModel(), 500));
        map.put(MultiVideoCountdownModel.class, new InternalModelWrapper<MultiVideoCountdownModel>(new MultiVideoCountdownModel(), 500));
        // The instance comes from getINSTANCE rather than a constructor, so whether repeated calls
        // share one object depends on that accessor. The diamond lets the compiler infer the
        // wrapper's type argument from the instance passed in.
        map.put(com.yy.love.multi.midatia.model.LovePluginVideoPkModel.class, new InternalModelWrapper<>(com.yy.love.multi.midatia.model.LovePluginVideoPkModel.getINSTANCE(), 500));
        // Same pattern through getInstance, with the type argument written out.
        map.put(com.yy.love.multi.allador.model.LovePluginEvdaNexModel.class, new InternalModelWrapper<com.yy.love.multi.allador.model.LovePluginEvdaNexModel>(com.yy.love.multi.allador.model.LovePluginEvdaNexModel.getInstance(), 500));
        return map;
    }
}
