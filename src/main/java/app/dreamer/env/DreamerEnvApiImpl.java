/*
 * Supplies the app id for the current service environment, choosing between a release id and a
 * test id.
 */
package app.dreamer.env;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.dreamer.plugin.liveanchorapi.AppIdProvider;
import com.yy.mobile.util.log.Logger;
import com.garvato.core.BaseEnv;

public final class DreamerEnvApiImpl implements AppIdProvider {

    private final String TAG = "DreamerEnvApiImpl";
    private final int releaseAppId = 22021;
    private final int testAppId = 22050;

    public int getAppId() {
        LogInjectManager.info("Inject_DreamerEnvApiImpl", new Object[]{"getAppId"});
        // The Product setting yields 22021, and any other setting yields 22050.
        int result = BaseEnv.getEnvironment().getSvcSetting() == BaseEnv.SvcSetting.Product ? releaseAppId : testAppId;
        Logger.d(TAG, "getAppId:" + result);
        return result;
    }

    public boolean restoreAppId() {
        LogInjectManager.info("Inject_DreamerEnvApiImpl", new Object[]{"restoreAppId"});
        // Always reports false, and no id is restored.
        return false;
    }

    public boolean switchAppId() {
        LogInjectManager.info("Inject_DreamerEnvApiImpl", new Object[]{"switchAppId"});
        // Always reports false, so the id stays tied to the environment setting.
        return false;
    }
}
