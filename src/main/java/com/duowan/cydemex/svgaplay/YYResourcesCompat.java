/*
 * Opens a raw resource stream, either as an RxJava Observable or, through openRawResource, by
 * blocking until that stream is emitted. On devices whose brand contains the checked string and
 * whose SDK level is above 23, a call from a background thread opens the resource on the main
 * thread via YYTaskExecutor.postToMainThread and emits it from there. Any other call opens it on
 * the subscribing thread.
 */
package com.duowan.cydemex.svgaplay;

import android.content.res.Resources;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.RawRes;

import com.duowan.cydemex.common.scheduler.YYTaskExecutor;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.InputStream;

public class YYResourcesCompat {

    public static Observable<InputStream> openRawResourceObservable(Resources resources, @RawRes final int id) {
        return Single.create(new SingleOnSubscribe<InputStream>() {
            @Override
            public void subscribe(final SingleEmitter<InputStream> emitter) throws Exception {
                boolean isMainThread;
                // Compared by Looper identity, so this is true only on the main thread.
                isMainThread = (Looper.myLooper() == Looper.getMainLooper());

                if (Build.BRAND.contains("vivo")
                        && Build.VERSION.SDK_INT > 23
                        && isMainThread == false) {
                    YYTaskExecutor.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            emitter.onSuccess(resources.openRawResource(id));
                        }
                    });
                } else {
                    emitter.onSuccess(resources.openRawResource(id));
                }
            }
        }).toObservable();
    }

    public static InputStream openRawResource(Resources resources, @RawRes final int id) {
        // blockingFirst subscribes and waits on the calling thread until the single stream
        // arrives.
        return openRawResourceObservable(resources, id).blockingFirst();
    }
}
