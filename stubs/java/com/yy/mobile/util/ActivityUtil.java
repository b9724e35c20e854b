// Stand-in for the platform SDK's activity helper (com.yy.mobile.util): whether an activity is still
// usable, and whether the device has a connected network (the app's own connectivity check).
package com.yy.mobile.util;

import android.app.Activity;
import android.content.Context;

import com.duowan.cydemex.util.NetworkUtils;

public class ActivityUtil {

    /** An activity that is there and neither finishing nor destroyed. */
    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
