/*
 * Maps PictureQueryCache to a PicApiImpl and LiveRoomListener to a GameBehaviorApi for lookup
 * through getDartsMap. Each implementation is a singleton held in its own holder class and built
 * on the first call to its getter. The constructor fills the map once; every entry's callback
 * calls one of those getters, so lookups and direct callers share one object per implementation.
 */
package com.yy.android.sniper.apt.darts;

import com.biz.love.miccard.api.PicApiImpl;
import com.biz.love.miccard.api.PictureQueryCache;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.cydemex.gameapi.inner.GameBehaviorApi;
import com.cydemex.gameapi.service.LiveRoomListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class gamebase$$$DartsFactory$$$proxy implements DartsFactory {
    private Map<Class, Darts> mDartsMap;
    private List<Darts> mDartsList;

    public gamebase$$$DartsFactory$$$proxy() {
        init();
    }

    /**
     * Holder-class initialization runs once, so the first getter call builds the object and all
     * later calls reuse it.
     */
    private static class PicApiImplDartsInnerInstance {
        private static final PicApiImpl instance = new PicApiImpl();
    }

    public static PicApiImpl getPicApiImplInstance() {
        return gamebase$$$DartsFactory$$$proxy.PicApiImplDartsInnerInstance.instance;
    }
    private static class GameBehaviorApiDartsInnerInstance {
        private static final GameBehaviorApi instance = new GameBehaviorApi();
    }

    public static GameBehaviorApi getGameBehaviorApiInstance() {
        return gamebase$$$DartsFactory$$$proxy.GameBehaviorApiDartsInnerInstance.instance;
    }

    private void init() {
        mDartsMap = new HashMap<>();

        Darts com_biz_love_miccard_api_PictureQueryCache_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getPicApiImplInstance();
            }
        });
        // A lookup by PictureQueryCache yields the PicApiImpl singleton.
        mDartsMap.put(PictureQueryCache.class, com_biz_love_miccard_api_PictureQueryCache_Instance);

        Darts com_cydemex_gameapi_service_LiveRoomListener_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getGameBehaviorApiInstance();
            }
        });
        // A lookup by LiveRoomListener yields the GameBehaviorApi singleton.
        mDartsMap.put(LiveRoomListener.class, com_cydemex_gameapi_service_LiveRoomListener_Instance);

    }

    @Override
    public String getDartsFactoryName() {
        return "gamebase$$$DartsFactory$$$proxy";
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        // Hands back the map init built, not a copy.
        return mDartsMap;
    }


}
