// Stand-in for the AndPermission library (com.yanzhenjie:permission), which the registry does not
// serve: a request from an activity.
package com.yanzhenjie.permission.source;

import android.app.Activity;
import android.content.Context;

public class ActivitySource extends Source {

    private final Activity mActivity;

    public ActivitySource(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Context getContext() {
        return mActivity;
    }
}
