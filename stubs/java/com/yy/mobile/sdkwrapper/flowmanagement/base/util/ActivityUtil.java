// Stand-in for the host SDK's activity helper (com.yy.mobile.sdkwrapper.flowmanagement.base.util).
package com.yy.mobile.sdkwrapper.flowmanagement.base.util;

import android.app.Activity;

public final class ActivityUtil {
    /** An activity that is neither finishing nor destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The activity is the one last resumed and still alive. */
    public static boolean isActivityResumed(Activity activity) {
        return isAlive(activity) && activity == com.yy.mobile.util.activity.YYActivityManager.getCurrentActivity();
    }
}
