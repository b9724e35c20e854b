/*
 * Loads a bitmap from a URL through Glide and offers it as an RxJava stream that pairs the bitmap
 * with a caller-given key. loadBitmap blocks until Glide finishes, so the load runs on whatever
 * scheduler the observable is subscribed on. A failed load reaches the subscriber as an error
 * event naming the key and the URL.
 */
package com.duowan.lovebase.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.bumptech.glide.Glide;
import com.yy.mobile.util.log.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class ImageUtils {
    public static Observable loadBitmapObservable( Context context, String key, String url) {
        LogInjectManager.info("Inject_Image", new Object[]{"getBitmapParams", context, key, url});
        // Single.create defers the load until subscription, so each subscriber triggers its own
        // load.
        return Single.create(new SingleOnSubscribe() {
            @Override
            public void subscribe(SingleEmitter singleEmitter) {
                LogInjectManager.info("Inject_Image$1", new Object[]{"subscribe", singleEmitter});
                Bitmap loadBitmap = ImageUtils.loadBitmap(context, url);
                if (loadBitmap == null) {
                    // loadBitmap swallows exceptions, so the original cause appears only in the
                    // log. The stream gets this message-only Throwable.
                    singleEmitter.onError(new Throwable("bitmap is null , key:" + key + ";url:" + url));
                    return;
                }
                // The key travels with the bitmap so a subscriber merging several loads can tell
                // which one finished.
                singleEmitter.onSuccess(new BitmapWrapper(loadBitmap, key));
            }
        }).toObservable();
    }

    public static Bitmap loadBitmap( Context context,  String url) {
        LogInjectManager.info("Inject_Image", new Object[]{"load", context, url});
        try {
            // Integer.MIN_VALUE for both sides is Glide's original-size marker. get() blocks the
            // caller and must run off the main thread.
            return Glide.with(context).asBitmap().load(url).into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            // Any failure, including an interrupted wait, is logged and turned into a null return.
            Logger.error("Image", (Throwable) e);
            return null;
        }
    }

    /**
     * Plain holder pairing a loaded bitmap with its key. Its fields are package-visible and stored
     * as given.
     */
    public static class BitmapWrapper {
        Bitmap bitmap;
         String key;

        public BitmapWrapper(@Nullable Bitmap bitmap, @Nullable String key) {
            this.bitmap = bitmap;
            this.key = key;
        }

        public Bitmap getBitmap() {
            LogInjectManager.info("Inject_Image$BitmapWrapper", new Object[]{"getBitmap"});
            return this.bitmap;
        }

        public String getKey() {
            LogInjectManager.info("Inject_Image$BitmapWrapper", new Object[]{"getKey"});
            return this.key;
        }
    }
}
