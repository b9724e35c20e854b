/*
 * Maps three interface classes to singleton implementations: AudioTransHandler to a
 * GarneDexTransCore, LiveStartEntrance to a StartGarneDexCoreImpl, and VelbeNoController to a
 * RandomFightMatchCoreImpl from the matching package. Each singleton sits in a holder class and is
 * built on the first call to its getter. The first two entries are made with false and are
 * resolved inside init right after registration. If the resolved object is a DartsTransfer, its
 * onDartsCreated hook runs once. The VelbeNoController entry is made with true and gets no such
 * step.
 */
package com.yy.android.sniper.apt.darts;

import app.garnedex.startlive.GarneDexTransCore;
import app.garnedex.startlive.StartGarneDexCoreImpl;

import matching.RandomFightMatchCoreImpl;

import livestart.AudioTransHandler;
import livestart.LiveStartEntrance;

import velbeno.VelbeNoController;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.android.sniper.api.darts.DartsTransfer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class loveaudiolive$$$DartsFactory$$$proxy implements DartsFactory {
    private Map<Class, Darts> mDartsMap;
    private List<Darts> mDartsList;

    public loveaudiolive$$$DartsFactory$$$proxy() {
        init();
    }

    /**
     * The JVM initializes each holder class once, so concurrent first callers of a getter still
     * share one object.
     */
    private static class GarneDexTransCoreImplDartsInnerInstance {
        private static final GarneDexTransCore instance = new GarneDexTransCore();
    }

    public static GarneDexTransCore getGarneDexTransCoreImplInstance() {
        return loveaudiolive$$$DartsFactory$$$proxy.GarneDexTransCoreImplDartsInnerInstance.instance;
    }
    private static class RandomFightMatchCoreImplDartsInnerInstance {
        private static final RandomFightMatchCoreImpl instance = new RandomFightMatchCoreImpl();
    }

    public static RandomFightMatchCoreImpl getRandomFightMatchCoreImplInstance() {
        return loveaudiolive$$$DartsFactory$$$proxy.RandomFightMatchCoreImplDartsInnerInstance.instance;
    }
    private static class StartGarneDexCoreImplDartsInnerInstance {
        private static final StartGarneDexCoreImpl instance = new StartGarneDexCoreImpl();
    }

    public static StartGarneDexCoreImpl getStartGarneDexCoreImplInstance() {
        return loveaudiolive$$$DartsFactory$$$proxy.StartGarneDexCoreImplDartsInnerInstance.instance;
    }

    private void init() {
        mDartsMap = new HashMap<>();

        // This entry is passed false, unlike the VelbeNoController entry, and init resolves it
        // immediately below.
        Darts livestart_AudioTransHandler_Instance
                = new Darts(false, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getGarneDexTransCoreImplInstance();
            }
        });
        mDartsMap.put(AudioTransHandler.class, livestart_AudioTransHandler_Instance);
        // Fetching the instance here, after it is put in the map, makes the object exist as soon
        // as the factory is constructed instead of on first lookup.
        Object audioTransHandlerInstance = livestart_AudioTransHandler_Instance.getDartsInstance();
        // Only a DartsTransfer gets the creation callback; any other result stays registered with
        // no callback.
        if (audioTransHandlerInstance != null && audioTransHandlerInstance instanceof DartsTransfer) {
            DartsTransfer dartsTransfer = (DartsTransfer) audioTransHandlerInstance;
            // The state flag lets onDartsCreated run at most once per object, even if another path
            // has already set it.
            if (dartsTransfer.state.compareAndSet(false, true)) {
                dartsTransfer.onDartsCreated();
            }
        }

        Darts livestart_LiveStartEntrance_Instance
                = new Darts(false, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getStartGarneDexCoreImplInstance();
            }
        });
        mDartsMap.put(LiveStartEntrance.class, livestart_LiveStartEntrance_Instance);
        // The LiveStartEntrance implementation goes through the same resolve-then-notify steps as
        // the AudioTransHandler one.
        Object liveStartEntranceInstance = livestart_LiveStartEntrance_Instance.getDartsInstance();
        if (liveStartEntranceInstance != null && liveStartEntranceInstance instanceof DartsTransfer) {
            DartsTransfer dartsTransfer = (DartsTransfer) liveStartEntranceInstance;
            if (dartsTransfer.state.compareAndSet(false, true)) {
                dartsTransfer.onDartsCreated();
            }
        }

        // Passed true and not resolved in init, so the RandomFightMatchCoreImpl is built only when
        // something first asks for it or calls its getter.
        Darts velbeno_VelbeNoController_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getRandomFightMatchCoreImplInstance();
            }
        });
        mDartsMap.put(VelbeNoController.class, velbeno_VelbeNoController_Instance);

    }

    @Override
    public String getDartsFactoryName() {
        return "loveaudiolive$$$DartsFactory$$$proxy";
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        // Returns the live map, not a copy.
        return mDartsMap;
    }


}
