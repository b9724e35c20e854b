/*
 * Declares a player for SVGA effects, where addSvga overloads take an effect from a raw resource
 * id or a local file path with optional dynamic images and texts, a play count and sometimes a
 * scale type, alongside playback queries, stopping, teardown and a settable SvgaEffectListener.
 */
package com.cydemex.gameapi.service;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.annotation.RawRes;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SvgaPlayer {

    boolean haveNext();

    /**
     * Dynamic text here is a plain key-to-string map; the other overloads take SvgaDynamicTextData
     * lists instead.
     */
    void addSvga(@RawRes int resId, @Nullable Map<String, ? extends BitmapDrawable> dynamicImageMap, @Nullable Map<String, String> dynamicTextMap, int playCount);

    void addSvga(@Nullable String localPath, @Nullable Map<String, ? extends BitmapDrawable> dynamicImages, @Nullable List<SvgaDynamicTextData> dynamicTexts, int playCount);

    /**
     * Only this overload takes dynamic images as raw Bitmaps rather than BitmapDrawables; the two
     * local-path overloads differ only in whether playCount or scaleType comes last.
     */
    void addSvga(int resId, @Nullable Map<String, Bitmap> dynamicImages, @Nullable List<SvgaDynamicTextData> dynamicTexts, @Nullable ImageView.ScaleType scaleType, int playCount);

    void addSvga(@Nullable String localPath, @Nullable Map<String, ? extends BitmapDrawable> dynamicImages, @Nullable List<SvgaDynamicTextData> dynamicTexts, int playCount, @Nullable ImageView.ScaleType scaleType);

    void onDestroyEffect();

    void setCallback(@Nullable SvgaEffectListener svgaEffectCallback);

    void removeCallback();

    void stopPlay();

    boolean isCurrentPlay(@NotNull String entityLocalpath);

}
