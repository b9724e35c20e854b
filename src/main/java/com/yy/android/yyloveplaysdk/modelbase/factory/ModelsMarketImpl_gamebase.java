package com.yy.android.yyloveplaysdk.modelbase.factory;

import app.seat.emoji.EmojiDataModel;

import com.yy.android.yyloveannotation.BaseModelWrapper;
import com.yy.android.yyloveannotation.InternalModelWrapper;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveannotation.ModelsMarket;
import com.cydemex.mobile.model.FtsPrivilegeModel;
import com.cydemex.mobile.model.LovePluginHeartbeatModel;
import com.cydemex.mobile.model.AvatarFrameModel;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.resource.SvgaResourceManager;

import java.util.LinkedHashMap;

/**
 * Entries here follow the multivideo ones and come before the playmodel ones in the merged map.
 */
public final class ModelsMarketImpl_gamebase implements ModelsMarket {

    @Override
    public LinkedHashMap<Class<? extends Model>, BaseModelWrapper> createAllModels() {
        LinkedHashMap<Class<? extends Model>, BaseModelWrapper> map =
                new LinkedHashMap<Class<? extends Model>, BaseModelWrapper>();
        map.put(SvgaResourceManager.class, new InternalModelWrapper<SvgaResourceManager>(new SvgaResourceManager(), 500));
        map.put(EmojiDataModel.class, new InternalModelWrapper<EmojiDataModel>(new EmojiDataModel(), 500));
        map.put(FtsPrivilegeModel.class, new InternalModelWrapper<FtsPrivilegeModel>(new FtsPrivilegeModel(), 500));
        map.put(AvatarFrameModel.class, new InternalModelWrapper<AvatarFrameModel>(new AvatarFrameModel(), 500));
        // This LovePluginHeartbeatModel comes from com.cydemex.mobile.model. It is a different
        // class from the one of the same simple name in ModelsMarketImpl_love, so both stay as
        // separate keys.
        map.put(LovePluginHeartbeatModel.class, new InternalModelWrapper<LovePluginHeartbeatModel>(new LovePluginHeartbeatModel(), 500));
        // CydeMexGamePluginModel alone gets 200 here. The number goes to the wrapper unchanged.
        map.put(CydeMexGamePluginModel.class, new InternalModelWrapper<CydeMexGamePluginModel>(new CydeMexGamePluginModel(), 200));
        return map;
    }
}
