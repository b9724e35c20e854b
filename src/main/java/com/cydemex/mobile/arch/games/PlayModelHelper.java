/*
 * Static accessors read play models from ModelRegistry and fall back to defaults when a model or
 * value is missing: 0 for the game-center id and stamp, false for the AllaDor and MidaTia active
 * flags. Each call queries the registry again, and no state is kept.
 */
package com.cydemex.mobile.arch.games;

import com.duowan.cydemex.playmodel.allador.AllaDorModel;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import love.midatia.MidaTiaModel;
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry;

public final class PlayModelHelper {

    public static final PlayModelHelper INSTANCE = new PlayModelHelper();
    private PlayModelHelper(){}

    public static final long getGameCenterId() {
        GameCenterModel it = (GameCenterModel) ModelRegistry.getModel(GameCenterModel.class);
        Long ext = it != null ? it.getGameCenterId() : null;
        // A missing model and a null id both give 0, so callers cannot tell absence apart from an
        // id of 0.
        return ext != null ? ext : 0;
    }

    public static final long getGameCenterStamp() {
        GameCenterModel it = (GameCenterModel) ModelRegistry.getModel(GameCenterModel.class);
        Long ext = it != null ? it.getGameCenterStamp() : null;
        if (ext != null) {
            return ext;
        } else {
            return 0L;
        }
    }

    public static final boolean isAllaDorActive() {
        AllaDorModel it = (AllaDorModel) ModelRegistry.getModel(AllaDorModel.class);
        boolean z = true;
        // The flag stays true only when the model is registered and reports active.
        if (it == null || !it.isActive()) {
            z = false;
        }
        return z;
    }

    public static final boolean isMidaTiaActive() {
        MidaTiaModel it = (MidaTiaModel) ModelRegistry.getModel(MidaTiaModel.class);
        boolean ext = true;
        if (it == null || !it.isActive()) {
            ext = false;
        }
        return ext;
    }

}
