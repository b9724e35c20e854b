/*
 * Static entry point that resolves the registered HostApi and returns its upload URL.
 */
package hostapi;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.android.sniper.api.darts.DartsApi;

public abstract class HostApiKt {

    public static final String uploadUrl() {
        String tag = "Inject_IHostApiKt";
        Object[] args = new Object[]{"uploadUrl"};
        LogInjectManager.info(tag, args);
        HostApi hostApi = DartsApi.getDartsNullable(HostApi.class);
        if (hostApi != null) {
            String url;
            // Both a missing HostApi and a null URL become "", so callers never receive null.
            String result = (url = hostApi.uploadServerUrl()) != null ? url : "";
            return result;
        } else {
            return "";
        }
    }

}
