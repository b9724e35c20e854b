// Stand-in for the platform SDK's activity helper (com.yy.mobile.util).
package com.yy.mobile.util;

import android.app.Activity;

public final class ActivityUtil {
    private ActivityUtil() {
    }

    /** An activity that is there and neither finishing nor destroyed. */
    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
