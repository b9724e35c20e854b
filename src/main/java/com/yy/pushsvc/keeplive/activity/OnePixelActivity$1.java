/*
 * Runnable that reports the one-pixel window's lifetime in milliseconds as the
 * OnePixelKeepLiveTime event; OnePixelActivity.onDestroy creates it and runs it on the push pool.
 */
package com.yy.pushsvc.keeplive.activity;

import com.yy.pushsvc.report.PushReporter;

// created by name from the native code of OnePixelActivity
class OnePixelActivity$1 implements Runnable {
    final OnePixelActivity activity;
    final long time;

    @Override
    public void run() {
        PushReporter.getInstance().reportEvent("OnePixelKeepLiveTime", String.valueOf(time));
    }

    OnePixelActivity$1(OnePixelActivity activity, long time) {
        this.activity = activity;
        this.time = time;
    }
}
