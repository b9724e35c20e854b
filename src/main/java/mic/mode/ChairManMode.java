/*
 * A PowerStateItem built with two null arguments whose onCreate logs, runs the inherited creation
 * first and then calls notifyPowerStateChanged.
 */
package mic.mode;

import app.channel.micstate.PowerStateItem;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

/**
 * 包工头模式
 */
public final class ChairManMode extends PowerStateItem {

    public ChairManMode() {
        super(null, null);
    }

    @Override
    public void onCreate() {
        LogInjectManager.info("Inject_ChairManMode", new Object[]{"onCreate"});
        super.onCreate();
        notifyPowerStateChanged();
    }
}
