/*
 * Stand-in for the athena KLog logging API: lines go to logcat.
 */
package tv.athena.klog.api;

import android.util.Log;

public final class KLog {

    private KLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
