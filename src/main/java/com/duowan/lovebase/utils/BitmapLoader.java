/*
 * Loads an image URL into a full-size Bitmap through Glide, either by blocking or as a one-item Rx
 * stream. loadBitmapRx wraps loadBitmap in a Single and pairs the result with the caller's key in
 * a BitmapResult, so results of several loads can be told apart. A null bitmap becomes an error
 * that carries the key and the url.
 */
package com.duowan.lovebase.utils;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.yy.mobile.util.log.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class BitmapLoader {

    public static Observable loadBitmapRx(final Context context, final String key, final String url) {
        // Nothing loads until subscription, and the load then runs on the subscribing thread;
        // because loadBitmap blocks, the caller picks the scheduler.
        return Single.create(new SingleOnSubscribe<BitmapResult>() {
            @Override
            public void subscribe(SingleEmitter<BitmapResult> emitter) throws Exception {
                Bitmap bitmap = loadBitmap(context, url);
                if (bitmap == null) {
                    emitter.onError(new Throwable("bitmap is null , key:" + key + ";url:" + url));
                } else {
                    emitter.onSuccess(new BitmapResult(bitmap, key));
                }
            }
        }).toObservable();
    }

    public static class BitmapResult {

        Bitmap bitmap;
        String key;

        public BitmapResult(@Nullable Bitmap bitmap, @Nullable String key) {
            this.bitmap = bitmap;
            this.key = key;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getKey() {
            return key;
        }
    }


    public static Bitmap loadBitmap(Context context, String url) {
        try {
            // get() blocks until Glide delivers the bitmap, and SIZE_ORIGINAL for both sides keeps
            // the image's own width and height. Any exception, including a failed load, is logged
            // and turned into null.
            return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(SIZE_ORIGINAL, SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            Logger.logThrowable("Image", e);
            return null;
        }
    }

}
