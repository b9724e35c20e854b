/*
 * Keeps per-process counters of refreshIdentify outcomes in the singleton and logs each outcome
 * with its duration; init stores the application context.
 */
package com.yy.android.udbopensdk;

import android.content.Context;

import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.callback.IUdbResult;

/**
 * Counts how the SDK's calls end (successes, failures and their time) for the SDK's log.
 */
public enum WellatoHelper {
    INSTANCE;

    private static final String TAG = "WellatoHelper";

    private Context context;
    private int identifySuccess;
    private int identifyFailure;

    /**
     * Keeps the application context, so the singleton does not hold on to a shorter-lived context.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent callbacks do not lose increments; the result argument is not
     * read.
     */
    public synchronized void refreshIdentifySuccess(IUdbResult result, long costMillis) {
        identifySuccess++;
        LogUtil.i(TAG, "refreshIdentify success #%d in %d ms", identifySuccess, costMillis);
    }

    public synchronized void refreshIdentifyFailure(IUdbResult result, long costMillis, String type, String desc) {
        identifyFailure++;
        LogUtil.i(TAG, "refreshIdentify failure #%d in %d ms: %s %s", identifyFailure, costMillis, type, desc);
    }
}
