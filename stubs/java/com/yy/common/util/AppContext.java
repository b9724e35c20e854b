// Stand-in for the host app's context holder (com.yy.common.util.AppContext), which no registry
// serves: the server clock, kept as this machine's clock plus the offset the host last learned, and
// whether the Darts runtime (DartsApi) hands out the host's watchers, which it does here. The application
// context and the debug flag are the running application and build that tv.athena.util.AppContext reads.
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

    /** The running application, as the web view host asks for it. */
    public android.content.Context getContext() {
        return getAppContext();
    }

    public boolean isDebuggable() {
        return tv.athena.util.AppContext.DEBUG;
    }

    public boolean isDartsEnabled() {
        return true;
    }

    /** Whether the host shows the start-live entrance (the app has one: the audio room's start-live). */
    public boolean isLiveEntranceEnabled() {
        return true;
    }
}
