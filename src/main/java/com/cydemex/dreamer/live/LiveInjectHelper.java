/*
 * Injects the anchor-API implementations into LiveAnchorApi. The two implementation objects are
 * static and created once at class load, so each call to injectApi passes the same pair.
 */
package com.cydemex.dreamer.live;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi;

public final class LiveInjectHelper {

    public static final LiveInjectHelper instance = new LiveInjectHelper();
    private static final LiveTraceImpl liveApiImpl = new LiveTraceImpl();
    private static final LiveBizImpl liveApiExtImpl = new LiveBizImpl();

    private LiveInjectHelper() {
    }

    public static final void injectApi() {
        LogInjectManager.info("Inject_LiveInjectHelper", new Object[]{"injectApi"});

        LiveAnchorApi.INSTANCE.inject(liveApiImpl, liveApiExtImpl);
    }
}
