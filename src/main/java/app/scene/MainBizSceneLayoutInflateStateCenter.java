/*
 * Singleton that broadcasts the start and finish of the main business scene's layout inflation to
 * a static listener list. Each broadcast is written to both loggers first. Listeners are then
 * called in list order on the calling thread.
 */
package app.scene;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public final class MainBizSceneLayoutInflateStateCenter {
    public static final MainBizSceneLayoutInflateStateCenter INSTANCE = new MainBizSceneLayoutInflateStateCenter();
    /**
     * Raw list: each element is cast to LayoutInflateListener when notified, so an element of any
     * other type throws ClassCastException and ends the loop early.
     */
    private static List listeners = new ArrayList();

    private MainBizSceneLayoutInflateStateCenter() {
    }

    public final void notifyInflateFinish() {
        LogInjectManager.info("Inject_MainBizSceneLayoutInflateStateCenter", new Object[]{"notifyInflateFinish"});
        Logger.info("MainBizSceneLayoutInflateStateCenter", "notifyInflateFinish");
        for (Object listener : listeners) {
            ((LayoutInflateListener) listener).onInflateFinish();
        }
    }

    public final void notifyInflateStart() {
        LogInjectManager.info("Inject_MainBizSceneLayoutInflateStateCenter", new Object[]{"notifyInflateStart"});
        Logger.info("MainBizSceneLayoutInflateStateCenter", "notifyInflateStart");
        for (Object listener : listeners) {
            ((LayoutInflateListener) listener).onInflateStart();
        }
    }
}
