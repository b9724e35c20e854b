/*
 * Measures app start time: startTrace records the wall-clock start, and stopTrace logs the
 * milliseconds elapsed since then.
 */
package com.duowan.yylove.application;

import android.content.Context;

import com.duowan.cydemex.common.log.ExternalStorage;
import com.duowan.cydemex.common.log.MLog;

import java.io.File;

public class DebugTraceUtils {
    private static final String TAG = "DebugTraceUtils";

    public static final boolean isOpenTrace = false;

    /**
     * Stays zero until startTrace runs; calling stopTrace first logs the raw epoch milliseconds
     * instead of a duration.
     */
    private static long sAppStartTime = 0L;

    public static void startTrace(Context context) {
        sAppStartTime = System.currentTimeMillis();
    }

    public static void stopTrace() {
        MLog.info(TAG, "OnLaunchCallback MainApplication MethodSpendTimeAspect ==> APP 启动耗时 ： " + (System.currentTimeMillis() - sAppStartTime) + " ms");
    }

    private static String getTracePath(Context context, String tag) {
        // Resolves a compare/<tag> directory under the external-storage cache.
        File cacheDir = ExternalStorage.getInstance().getCacheDir("compare/" + tag);
        return cacheDir.getAbsolutePath();
    }
}
