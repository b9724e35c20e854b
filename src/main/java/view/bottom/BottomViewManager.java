/*
 * Keeps static, process-wide state on whether the red packet view is shown for the current user,
 * and announces each change on the plugin event bus. init switches to a new uid and clears both
 * flags, while reset clears only the shown flag and posts nothing. setRedPacketShowed posts a
 * RedPacketViewVisibleEvent only when the value changes.
 */
package view.bottom;

import app.event.args.RedPacketViewVisibleEvent;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.log.Logger;

public class BottomViewManager {

    private static boolean redPacketShowed = false;
    private static boolean initialized = false;
    private static long currentUid = 0;

    public static void init(long uid) {
        LogInjectManager.info("Inject_BottomViewManager",new Object[] {"init", uid});
        Logger.debug("BottomViewManager", "init called preUid %s , currentUid %s", new Object[] {currentUid, uid});

        currentUid = uid;
        redPacketShowed = false;
        initialized = false;
    }


    public static void reset() {
        LogInjectManager.info("Inject_BottomViewManager",new Object[] {"reset"});
        Logger.info("BottomViewManager", "reset called");

        redPacketShowed = false;
    }

    public static void setRedPacketShowed(boolean showed) {
        LogInjectManager.info("Inject_BottomViewManager",new Object[] {"setRedPacketShowed", showed});
        Logger.debug("BottomViewManager", "setRedPacketShowed called %s ,%s", new Object[] {redPacketShowed, showed});

        // For example, after init, setRedPacketShowed(false) posts nothing, and a following
        // setRedPacketShowed(true) stores true and posts an event carrying true.
        if (showed != redPacketShowed) {
            Logger.info("BottomViewManager", "setRedPacketShowed called post IYYLoveCallback_onRedRedPacketViewVisibleChanged_EventArgs");
            redPacketShowed = showed;

            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RedPacketViewVisibleEvent(redPacketShowed));
        }
    }
}
