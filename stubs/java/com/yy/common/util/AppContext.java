// Stand-in for the host app's context holder (com.yy.common.util.AppContext), which no registry
// serves: the server clock, kept as this machine's clock plus the offset the host last learned, and
// whether the Darts runtime (DartsApi) hands out the host's watchers, which it does here.
package com.yy.common.util;

public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private volatile long serverTimeOffset;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /** The server's time in milliseconds. */
    public long getServerTime() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public void setServerTime(long serverTimeMillis) {
        serverTimeOffset = serverTimeMillis - System.currentTimeMillis();
    }

    /** The running application. */
    public android.content.Context getAppContext() {
        return com.yy.peiwan.util.GlobleActivityManager.INSTANCE.runningApplication();
    }

    public boolean isDartsEnabled() {
        return true;
    }
}
