package com.duowan.cydemex.common.util;

import android.app.Activity;

public class CommonUtils {

    /** True when the activity starts a fresh task, not when it is brought up over a running app. */
    public static boolean isFirstLaunch(Activity activity) {
        return activity.isTaskRoot();
    }
}
