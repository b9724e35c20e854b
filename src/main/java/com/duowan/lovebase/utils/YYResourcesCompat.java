/*
 * Opens raw resources through OpenRawResourceSubscriber, wrapped in a Single and exposed as an
 * Observable that emits one InputStream. openRawResource subscribes and blocks the calling thread
 * with blockingFirst until that stream arrives. It blocks even when the subscriber hands the open
 * to YYTaskExecutor.
 */
package com.duowan.lovebase.utils;

import android.content.res.Resources;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.InputStream;

public class YYResourcesCompat {

    public static InputStream openRawResource(Resources resources, int id) {
        LogInjectManager.info("Inject_YYResourcesCompat", "openRawResource", resources, id);
        return (InputStream) openRawResourceObservable(resources, id).blockingFirst();
    }


    public static Observable openRawResourceObservable(Resources resources, int id) {
        LogInjectManager.info("Inject_YYResourcesCompat", "openRawResourceObservable", resources, id);
        return Single.create(new OpenRawResourceSubscriber(resources, id))
                .toObservable();
    }
}
