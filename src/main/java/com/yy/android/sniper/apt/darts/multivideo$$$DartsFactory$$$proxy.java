/*
 * Maps MatchedInfoProvider and SelsaRaController to shared implementation objects for lookup
 * through getDartsMap. The constructor fills the map once. Each entry is made with true and holds
 * a callback into a static getter, and the getter reads a holder class that builds its object on
 * first access. The static getters work without a factory instance, so code can reach the same
 * objects without going through the map.
 */
package com.yy.android.sniper.apt.darts;

import app.channel.events.MatchedInfoRegistry;

import matchinfo.MatchedInfoProvider;

import selsara.SelsaRaController;

import sylevel.video.SyleVelVideoFacade;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class multivideo$$$DartsFactory$$$proxy implements DartsFactory {
    private Map<Class, Darts> mDartsMap;
    private List<Darts> mDartsList;

    public multivideo$$$DartsFactory$$$proxy() {
        init();
    }

    /**
     * SyleVelVideoFacade and MatchedInfoRegistry are each created on the first getter call.
     * Class initialization makes that happen once, even with concurrent first callers.
     */
    private static class MultiVideoGlobalApiImplDartsInnerInstance {
        private static final SyleVelVideoFacade instance = new SyleVelVideoFacade();
    }

    /**
     * Static, so it builds or returns the facade even if no factory has been constructed.
     */
    public static SyleVelVideoFacade getMultiVideoGlobalApiImplInstance() {
        return multivideo$$$DartsFactory$$$proxy.MultiVideoGlobalApiImplDartsInnerInstance.instance;
    }
    private static class MultiVideoPlayMatchStatusImplDartsInnerInstance {
        private static final MatchedInfoRegistry instance = new MatchedInfoRegistry();
    }

    /**
     * Returns the registry singleton that MatchedInfoProvider lookups also resolve to.
     */
    public static MatchedInfoRegistry getMultiVideoPlayMatchStatusImplInstance() {
        return multivideo$$$DartsFactory$$$proxy.MultiVideoPlayMatchStatusImplDartsInnerInstance.instance;
    }

    private void init() {
        mDartsMap = new HashMap<>();

        // MatchedInfoProvider lookups return the MatchedInfoRegistry singleton, and
        // SelsaRaController lookups return the SyleVelVideoFacade singleton. Direct getter
        // callers see the same objects.
        Darts matchinfo_MatchedInfoProvider_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                // The callback runs the getter each time it is invoked, yet always returns the one
                // registry object.
                return getMultiVideoPlayMatchStatusImplInstance();
            }
        });
        mDartsMap.put(MatchedInfoProvider.class, matchinfo_MatchedInfoProvider_Instance);

        Darts selsara_SelsaRaController_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                // The callback runs the getter each time it is invoked, yet always returns the one
                // facade object.
                return getMultiVideoGlobalApiImplInstance();
            }
        });
        mDartsMap.put(SelsaRaController.class, selsara_SelsaRaController_Instance);

    }

    @Override
    public String getDartsFactoryName() {
        // The factory name is the class's own simple name.
        return "multivideo$$$DartsFactory$$$proxy";
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        // Returns the map init built, not a copy, so a caller's changes show up for every later
        // caller.
        return mDartsMap;
    }


}
