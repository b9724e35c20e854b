// Stand-in for the platform's view helper (com.yy.peiwan.util.ImageLoader): loads images through
// Glide, turns a view's taps into a throttled stream, shortens nicknames.
package com.yy.peiwan.util;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;

public class ImageLoader {

    public static void load(ImageView view, String url) {
        if (view != null) {
            Glide.with(view).load(url).into(view);
        }
    }

    public static void loadImage(ImageView view, String url, int placeholderRes) {
        if (view != null) {
            Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
        }
    }

    /** Taps on the view; a tap within windowMs of the last one passed on is dropped. */
    public static Observable<View> clicks(View view, long windowMs) {
        return Observable.<View>create(emitter -> {
            view.setOnClickListener(emitter::onNext);
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    view.setOnClickListener(null);
                }
            });
        }).throttleFirst(windowMs, TimeUnit.MILLISECONDS);
    }

    /** The first max characters followed by "...", or the text itself when it is not longer. */
    public static String limit(String text, int max) {
        return DimensionHelper.limitLength(text, max);
    }
}
