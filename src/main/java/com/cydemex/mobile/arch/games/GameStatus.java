/*
 * Reads game state from models held by LoveModelManager, each read fetching the model fresh. It
 * falls back to false or 0 whenever the model is not registered, so callers never see a null
 * result.
 */
package com.cydemex.mobile.arch.games;

import com.duowan.cydemex.playmodel.allador.AllaDorModel2;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.playmodel.midatia.LoveMidaTiaModel;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

public final class GameStatus {

    /**
     * The constructor is private, so this is the only instance, though every method is static and
     * needs no instance.
     */
    public static final GameStatus INSTANCE = new GameStatus();

    private GameStatus() {}

    public static final boolean isMidaTiaActive() {
        LoveMidaTiaModel midaTiaModel = LoveModelManager.getModel2(LoveMidaTiaModel.class);
        return (midaTiaModel != null) ? midaTiaModel.isGameCenterMode() : false;
    }

    public static final boolean isAllaDorActive() {
        AllaDorModel2 model = LoveModelManager.getModel2(AllaDorModel2.class);
        return (model != null) ? model.isInGameCenter() : false;
    }

    public static final long getGameId() {
        GameCenterModel model = LoveModelManager.getModel2(GameCenterModel.class);
        // The owner uid stands in as the game id here; a missing model and a null uid both end as
        // 0.
        Long gameId = (model != null) ? model.getOwnerUid() : null;
        return (gameId != null) ? gameId.longValue() : 0L;
    }

    public static final long getGameTime() {
        GameCenterModel model = LoveModelManager.getModel2(GameCenterModel.class);
        // A missing model yields 0; otherwise the model's right compere uid is returned as this
        // value.
        return (model != null) ? model.getRightCompereUid() : 0;
    }
}
