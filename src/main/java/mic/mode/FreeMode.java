/*
 * A PowerStateItem built with two null arguments whose onCreate logs, runs the inherited creation
 * first and then calls notifyPowerStateChanged.
 */
package mic.mode;

import app.channel.micstate.PowerStateItem;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

/**
 * 自由上麦模式
 */

public final class FreeMode extends PowerStateItem {

    public FreeMode() {
        super(null, null);
    }

    @Override
    public void onCreate() {
        LogInjectManager.info("Inject_FreeMode", new Object[]{"onCreate"});
        super.onCreate();
        notifyPowerStateChanged();
    }
}
