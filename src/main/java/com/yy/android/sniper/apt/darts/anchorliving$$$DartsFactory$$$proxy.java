/*
 * Maps two interface classes to shared implementation objects for lookup through getDartsMap:
 * LiveDialogController to a LiveDialogManager and MatchFightPanelHost to a
 * RandomFightMatchCoreImpl. Each object lives in its own holder class, so it is built the first
 * time its getter runs. The map is filled once in the constructor, and its entries reach the
 * objects only through callbacks into those getters, so lookups and direct getter calls return the
 * same instance.
 */
package com.yy.android.sniper.apt.darts;

import app.gameapi.LiveDialogController;

import livedialog.LiveDialogManager;

import app.allador.panel.MatchFightPanelHost;
import app.allador.panel.RandomFightMatchCoreImpl;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class anchorliving$$$DartsFactory$$$proxy implements DartsFactory {
    private Map<Class, Darts> mDartsMap;
    private List<Darts> mDartsList;

    public anchorliving$$$DartsFactory$$$proxy() {
        init();
    }

    /**
     * The JVM initializes a holder class once, on first access, so concurrent first callers still
     * share one instance.
     */
    private static class CompereLiveApiImplDartsInnerInstance {
        private static final LiveDialogManager instance = new LiveDialogManager();
    }

    public static LiveDialogManager getCompereLiveApiImplInstance() {
        return anchorliving$$$DartsFactory$$$proxy.CompereLiveApiImplDartsInnerInstance.instance;
    }
    private static class RandomFightMatchCoreImplDartsInnerInstance {
        private static final RandomFightMatchCoreImpl instance = new RandomFightMatchCoreImpl();
    }

    public static RandomFightMatchCoreImpl getRandomFightMatchCoreImplInstance() {
        return anchorliving$$$DartsFactory$$$proxy.RandomFightMatchCoreImplDartsInnerInstance.instance;
    }

    private void init() {
        mDartsMap = new HashMap<>();

        Darts gameapi_LiveDialogController_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getCompereLiveApiImplInstance();
            }
        });
        // A lookup by LiveDialogController yields the object from getCompereLiveApiImplInstance.
        mDartsMap.put(LiveDialogController.class, gameapi_LiveDialogController_Instance);

        Darts allador_MatchFightPanelHost_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getRandomFightMatchCoreImplInstance();
            }
        });
        // A lookup by MatchFightPanelHost yields the RandomFightMatchCoreImpl singleton.
        mDartsMap.put(MatchFightPanelHost.class, allador_MatchFightPanelHost_Instance);

    }

    @Override
    public String getDartsFactoryName() {
        return "anchorliving$$$DartsFactory$$$proxy";
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        // Returns the same map that init filled, not a copy, so a caller's changes show up in
        // later calls.
        return mDartsMap;
    }


}
