/*
 * Runs on a YYTaskExecutor thread, opens the resource named by the subscriber's resources and
 * resId, and passes the stream to the emitter that the subscriber received.
 */
package com.duowan.lovebase.utils;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import io.reactivex.SingleEmitter;

class RawResourceRunnable implements Runnable {
    final OpenRawResourceSubscriber outer;
    final SingleEmitter emitter;

    RawResourceRunnable(OpenRawResourceSubscriber outer, SingleEmitter emitter) {
        this.outer = outer;
        this.emitter = emitter;
    }

    @Override
    public void run() {
        LogInjectManager.info("Inject_YYResourcesCompat$1$1", "run");
        emitter.onSuccess(outer.resources.openRawResource(outer.resId));
    }
}
