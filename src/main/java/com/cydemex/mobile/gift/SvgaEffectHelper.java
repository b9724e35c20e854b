/*
 * Prepares the data for an SVGA effect from a broadcast and hands it to a callback.
 * processSvgaEffect maps the broadcast's scale code to an ImageView.ScaleType. When the user-info
 * service enables nick info for channel gift effects, it also sorts the broadcast entries into an
 * image map and a text list. With image entries, the callback is delivered on the main thread
 * through an RxJava chain that the caller's CompositeDisposable tracks; without them it runs at
 * once with a null map.
 */
package com.cydemex.mobile.gift;

import app.love.userinfo.UserInfoProvider;
import app.wire.Broadcast;
import wire.BroadcastEntry;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import services.ServiceLocator;

public class SvgaEffectHelper {
    private static final String TAG = "PropServiceBroadcastHel";

    public static void processSvgaEffect(
            CompositeDisposable mCompositeDisposable,
            Activity ac,
            Broadcast broadcast,
            String svgaUrl,
            SvgaProcessCallback callback
    ) {
        Logger.logFormat(TAG, "processSvgaEffectBroadcast called with svgaUrl:%s", svgaUrl);

        ImageView.ScaleType scaleType = toScaleType(broadcast.scaleType);
        // The play count reported to the callback is 0 on every path.
        final int times = 0;
        final BroadcastEntry[] entries = broadcast.entries;

        final List<SvgaDynamicTextData> textData = new ArrayList<>();
        final Map<String, String> imageData = new HashMap<>();

        // A missing URL or activity ends the call without invoking the callback.
        if (svgaUrl == null || svgaUrl.isEmpty() || ac == null) {
            Logger.error(TAG, "big svga notification svgaurl is empty");
            return;
        }

        if (ServiceLocator.getService(UserInfoProvider.class).isChannelGiftEffectNickInfoEnable()) {
            for (BroadcastEntry entry : entries) {
                // Entries with an empty key or value go into neither the image map nor the text
                // list.
                if (entry.key.isEmpty() || entry.value.isEmpty()) {
                    continue;
                }

                // Type 1 entries are stored in the map by key, and a later duplicate key replaces
                // the earlier value; type 0 entries become text data; any other type is ignored.
                if (entry.type == 1) {
                    imageData.put(entry.key, entry.value);
                } else if (entry.type == 0) {
                    textData.add(new SvgaDynamicTextData(
                            entry.key,
                            entry.value,
                            entry.color,
                            entry.fontSize
                    ));
                }
            }
        }

        // If the caller's CompositeDisposable is disposed before delivery, the callback is
        // cancelled; otherwise it runs on the main thread with this same map.
        if (imageData.size() > 0) {
            mCompositeDisposable.add(Observable
                    .just(imageData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Map<String, String>>() {
                        @Override
                        public void accept(Map<String, String> bitmaps) {
                            if (callback != null) {
                                callback.onProcessDone(svgaUrl, bitmaps, textData, times, scaleType);
                            }
                        }
                    }));
        } else {
            Logger.info(TAG, "play with no bitmap");
            if (callback != null) {
                callback.onProcessDone(svgaUrl, null, textData, times, scaleType);
            }
        }
    }

    private static ImageView.ScaleType toScaleType(int scaleType) {
        Logger.info(TAG, "transformToScaleType:" + scaleType);

        // For example, 0 gives FIT_CENTER, 1 gives CENTER_CROP, and any other value, such as 2 or
        // -1, gives CENTER.
        return 0 == scaleType ? ImageView.ScaleType.FIT_CENTER :
                (1 == scaleType ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.CENTER);
    }


    /**
     * The map is null when there were no image entries.
     */
    public interface SvgaProcessCallback {
        void onProcessDone(String url, @Nullable Map<String, String> bitmaps, @Nullable List<SvgaDynamicTextData> textData, int times, ImageView.ScaleType scaleType);
    }
}
