/*
 * Supplies love-room data from models held by LoveModelManager: following the compared anchor
 * through ZwLiveInfoModel, the owner uid from GameCenterModel, and a guide-check triple of follow
 * state, compared uid and compared avatar. Each method looks up its model on every call and falls
 * back to a default when the model is absent.
 */
package app.love.provider;

import focusroom.FocusRoomService;
import app.love.api.LoveCoreProvider;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.plugin.fennero.core.baseroom.bean.RoomDetailInfo;
import com.cydemex.dreamer.live.ZwLiveInfoModel;

import io.reactivex.functions.Consumer;

import kotlin.Triple;

public final class LoveCoreProviderImpl implements LoveCoreProvider {
    /**
     * With a model present, it subscribes for the compared uid and passes both consumers on.
     * Without a model, the second consumer receives an IllegalStateException, and if that consumer
     * is null nothing happens.
     */
    public void focusAnchor(Consumer consumer, Consumer consumer2) throws Exception {
        LogInjectManager.info("Inject_LoveCoreProviderImpl", new Object[]{"focusAnchor", consumer, consumer2});
        ZwLiveInfoModel zwLiveInfoModel = LoveModelManager.getModel(ZwLiveInfoModel.class);
        if (zwLiveInfoModel != null) {
            zwLiveInfoModel.subscribe(zwLiveInfoModel.getCompareUid(), consumer, consumer2);
        } else if (consumer2 != null) {
            consumer2.accept(new IllegalStateException("ZwLiveInfoModel == null"));
        }
    }

    /**
     * Returns 0 when LoveModelManager has no GameCenterModel.
     */
    public long getVelleNixUid() {
        LogInjectManager.info("Inject_LoveCoreProviderImpl", new Object[]{"getVelleNixUid"});
        GameCenterModel gameCenterModel = LoveModelManager.getModel(GameCenterModel.class);
        if (gameCenterModel != null) {
            return gameCenterModel.getOwnerUid();
        }
        return 0L;
    }

    public Triple loveRoomShowGuideCheck() {
        boolean isFocus;
        LogInjectManager.info("Inject_LoveCoreProviderImpl", new Object[]{"loveRoomShowGuideCheck"});
        ZwLiveInfoModel zwLiveInfoModel = LoveModelManager.getModel(ZwLiveInfoModel.class);
        if (zwLiveInfoModel != null) {
            FocusRoomService focusRoomService = DartsApi.getDartsNullable(FocusRoomService.class);
            // z stays false unless both the service and its cached room detail exist; in that case
            // it takes the detail's roomMgr flag.
            boolean z = false;
            if (focusRoomService != null) {
                RoomDetailInfo cachedRoomDetailInfo = focusRoomService.getCachedRoomDetailInfo();
                if (cachedRoomDetailInfo != null) {
                    z = cachedRoomDetailInfo.roomMgr;
                }
            }
            // When roomMgr is set, the first element is the focus-room state from
            // FocusRoomService, looked up again here, or false if that service is missing.
            if (z) {
                FocusRoomService focusRoomService3 = DartsApi.getDartsNullable(FocusRoomService.class);
                if (focusRoomService3 != null) {
                    isFocus = focusRoomService3.isFocusRoom();
                } else {
                    isFocus = false;
                }
                return new Triple<>(Boolean.valueOf(isFocus), Long.valueOf(zwLiveInfoModel.getCompareUid()), zwLiveInfoModel.getCompareAvatar());
            }
            // Otherwise the first element is the model's compare subscribe state.
            return new Triple<>(Boolean.valueOf(zwLiveInfoModel.getCompareSubscribeState()), Long.valueOf(zwLiveInfoModel.getCompareUid()), zwLiveInfoModel.getCompareAvatar());
        }
        // With no ZwLiveInfoModel the result is (false, 0, empty string).
        return new Triple<>(false, 0L, "");
    }
}
