package com.duowan.qa.ybug;

import android.app.Application;
import android.util.Log;

import com.duowan.qa.ybug.util.YBugOptions;

import java.io.IOException;

/**
 * Entry of the in-app bug report tool: starts the agent with the floating bubble (invocation
 * event 2) and the given log folder, which a report zips and uploads.
 */
public class YBug {
    private static final String TAG = "YBug";
    public static final int INVOCATION_EVENT_BUBBLE = 2;

    public static void start(String appKey, Application application, String logDir) {
        YBugOptions options = new YBugOptions.Builder().build();
        try {
            AndroidAgentImpl.init(application, appKey, INVOCATION_EVENT_BUBBLE, options, logDir);
        } catch (IOException e) {
            Log.e(TAG, "start failed", e);
        }
    }
}
