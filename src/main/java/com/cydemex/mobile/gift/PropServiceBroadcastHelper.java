/*
 * Turns a props service broadcast into the inputs an SVGA player needs and hands them to a
 * callback. processSvgaEffectBroadcast maps the broadcast position to a scale type and, when the
 * user setting allows, splits the broadcast's text items into image replacements and dynamic
 * texts. It then calls SvgaProcessCallback, either at once or, when images are present, through an
 * RxJava chain whose Disposable joins the caller's CompositeDisposable.
 */
package com.cydemex.mobile.gift;

import proto.DynamicTextItem;
import app.proto.PropsAppServiceBroadcast;

import services.ServiceLocator;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropServiceBroadcastHelper {

    /**
     * Receives the prepared animation data; both calls in this class pass 0 for replaceItems.
     */
    public interface SvgaProcessCallback {

        void onProcessDone(
                String svgaUrl,
                @Nullable Map<String, String> replaceBitmaps,
                @Nullable List<SvgaDynamicTextData> dynamicTexts,
                int replaceItems,
                ImageView.ScaleType scaleType);
    }

    public static void processSvgaEffectBroadcast(CompositeDisposable compositeDisposable,
                                           Activity ct,
                                           PropsAppServiceBroadcast appServiceBroadcast,
                                           final String svgaUrl,
                                           final SvgaProcessCallback svgaProcessCallback) {

        LogInjectManager.info("Inject_PropServiceBroadcastHelper", new Object[]{"doProcessSvgaEffectBroadcast", compositeDisposable, ct, appServiceBroadcast, svgaUrl, svgaProcessCallback});
        Logger.infoFormat("PropServiceBroadcastHel", "processSvgaEffectBroadcast called with svgaUrl:%s", new Object[]{svgaUrl});

        final ImageView.ScaleType scaleType = transformToScaleType(appServiceBroadcast.position);

        final DynamicTextItem[] items = appServiceBroadcast.items;

        final List<SvgaDynamicTextData> dynamicTexts = new ArrayList<>();
        final Map<String, String> replaceBitmaps = new HashMap<>();

        // With no url or no activity the callback is never called; only a warning is logged.
        if (svgaUrl == null || svgaUrl.isEmpty() || ct == null) {
            Logger.warn("PropServiceBroadcastHel", "big svga notification svgaurl is empty");
        } else {
            final app.user.UserCore userCore = ServiceLocator.get(app.user.UserCore.class);
            // Item parsing is gated by the user core setting; when it is off both collections stay
            // empty, so the callback gets a null bitmap map and an empty text list.
            if (userCore.isChannelGiftEffectNickInfoEnable()) {

                for (DynamicTextItem item : items) {
                    // Items with an empty key or value are dropped; type 1 becomes a bitmap
                    // replacement keyed by item key, type 0 becomes dynamic text with tag and
                    // size, other types are ignored, and a later type 1 item with the same key
                    // overwrites the earlier one.
                    if (!item.key.isEmpty() && !item.value.isEmpty()) {
                        if (item.type == 1L) {
                            replaceBitmaps.put(item.key, item.value);
                        } else if (item.type == 0L) {
                            dynamicTexts.add(new SvgaDynamicTextData(item.key, item.value, item.tag, item.size));
                        }
                    }
                }
            }

            // Delivery subscribes on io and observes on the main thread, so the callback runs
            // later on the main thread; disposing the caller's composite cancels a delivery still
            // pending.
            if (replaceBitmaps.size() > 0) {
                Disposable disposable = Observable.just(replaceBitmaps)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Map<String, String>>() {
                            @Override
                            public void accept(Map<String, String> hashMap) {
                                LogInjectManager.info("Inject_PropServiceBroadcastHelper$1", new Object[]{"accept", hashMap});
                                // main thread
                                if (svgaProcessCallback != null) {
                                    svgaProcessCallback.onProcessDone(svgaUrl, hashMap, dynamicTexts, 0, scaleType);
                                }
                            }
                        });

                compositeDisposable.add(disposable);
            } else {
                Logger.info("PropServiceBroadcastHel", "play with no bitmap");
                // Without replacements the callback runs synchronously on the calling thread with
                // a null map.
                if (svgaProcessCallback != null) {
                    svgaProcessCallback.onProcessDone(svgaUrl, null, dynamicTexts, 0, scaleType);
                }
            }
        }
    }

    /**
     * Maps the position code: 0 to FIT_CENTER, 1 to CENTER_CROP, any other value, negatives
     * included, to CENTER.
     */
    private static ImageView.ScaleType transformToScaleType(int position) {
        LogInjectManager.info("Inject_PropServiceBroadcastHelper", new Object[]{"transformToScaleType", new Integer(position)});
        Logger.info("PropServiceBroadcastHel", "transformToScaleType:" + position);

        if (position == 0) {
            return ImageView.ScaleType.FIT_CENTER;
        } else if (1 == position) {
            return ImageView.ScaleType.CENTER_CROP;
        } else {
            return ImageView.ScaleType.CENTER;
        }
    }
}
