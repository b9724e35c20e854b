/*
 * Opens a raw resource as an InputStream and delivers it to a Single emitter. When Build.BRAND
 * contains lowercase vivo, the API level is above 23 (M) and the caller is off the main thread,
 * RawResourceRunnable does the open on YYTaskExecutor. Otherwise the open happens on the
 * subscribing thread, where a thrown exception reaches onError through Single.create.
 */
package com.duowan.lovebase.utils;

import android.content.res.Resources;
import android.os.Build;
import android.os.Looper;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

class OpenRawResourceSubscriber implements SingleOnSubscribe {
    final Resources resources;
    final int resId;

    OpenRawResourceSubscriber(Resources resources, int resId) {
        this.resources = resources;
        this.resId = resId;
    }

    @Override
    public void subscribe(final SingleEmitter e) {
        LogInjectManager.info("Inject_YYResourcesCompat$1", "subscribe", e);

        boolean isMainThread = (Looper.myLooper() == Looper.getMainLooper());
        if ((Build.BRAND.contains("vivo") &&
                Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                && !isMainThread) {
            YYTaskExecutor.execute(new RawResourceRunnable(this, e));
        } else {
            e.onSuccess(resources.openRawResource(resId));
        }
    }
}
