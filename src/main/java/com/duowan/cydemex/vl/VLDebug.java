/*
 * Provides debug helpers keyed on GlobalAppManager.isDebuggable and logged through MLog.
 */
package com.duowan.cydemex.vl;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.log.MLog;

public class VLDebug {

    public static boolean isDebug() {
        return GlobalAppManager.isDebuggable();
    }

    /** A failed check throws in a debuggable build and is only logged otherwise. */
    public static void assertCondition(boolean condition) {
        if (!condition) {
            if (isDebug()) {
                throw new AssertionError("VL assertion failed");
            }
            // In a non-debuggable build a failed check only logs this fixed message, and the
            // caller carries on past it.
            MLog.error("VLDebug", "assertion failed");
        }
    }

    /**
     * Same as assertCondition under another name.
     */
    public static void Assert(boolean condition) {
        assertCondition(condition);
    }

    /**
     * The format and its arguments go to MLog unchanged.
     */
    public static void logE(String tag, String format, Object... args) {
        MLog.error(tag, format, args);
    }

    public static void logI(String tag, String format, Object... args) {
        MLog.info(tag, format, args);
    }
}
