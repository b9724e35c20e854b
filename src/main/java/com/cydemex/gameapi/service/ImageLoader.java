/*
 * Loads images into ImageViews as plain, circular, placeholder-backed or UserInfo2 avatar images,
 * and loads bitmaps through Kotlin success and error callbacks. Also covers a BitmapDrawable cache
 * keyed by string and helpers that convert, crop and blur bitmaps.
 */
package com.cydemex.gameapi.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageLoader {

    void loadImage(@NotNull String url, @NotNull ImageView imageView);

    void loadCircle(@NotNull String url, @NotNull ImageView imageView);

    void loadImage(@NotNull String url, @NotNull ImageView imageView, int placeHolder);

    void clear(@NotNull ImageView imageView);

    void loadAvatarByUserInfo(@NotNull UserInfo2 userInfo2, @NotNull ImageView imageView);

    /**
     * Here both callbacks may be null, unlike in loadBitmap where both are required.
     */
    void loadAvatarByUserInfo(@NotNull UserInfo2 userInfo2, @NotNull ImageView imageView, @Nullable Function1<? super Bitmap, Unit> onSuccess, @Nullable Function1<? super Exception, Unit> onError);

    void loadBitmap(@NotNull Context context, @NotNull String url, @NotNull Function1<? super Bitmap, Unit> onSuccess, @NotNull Function1<? super Exception, Unit> onError);

    /**
     * Same as the four-argument loadBitmap with maxWidth and maxHeight bounds added.
     */
    void loadBitmap(@NotNull Context context, @NotNull String url, @NotNull Function1<? super Bitmap, Unit> onSuccess, @NotNull Function1<? super Exception, Unit> onError, int maxWidth, int maxHeight);

    /**
     * The key may be null, and a null result must be handled by the caller.
     */
    @Nullable
    BitmapDrawable getBitmapFromCache(@Nullable String key);

    /**
     * Returns a boolean for the add, and both key and drawable may be null.
     */
    boolean addBitmapToCache(@Nullable String key, @Nullable BitmapDrawable drawable);

    @NotNull
    Bitmap convertToBitmapFromDrawable(@NotNull Drawable drawable);

    /**
     * Input and result are both nullable, so callers must check the returned bitmap even when they
     * pass a real one.
     */
    @Nullable
    Bitmap cropBitmap(@Nullable Bitmap bitmap, int unit, int ratio, int radio2, int height, boolean isNot);

    /**
     * Emits BitmapParams, and the bitmap inside each one may be null.
     */
    @NotNull
    Observable<BitmapParams> getBitmapParams(@NotNull Context context, @NotNull String imgUrl, @NotNull String templateName);

    /**
     * bm must be non-null, yet the result is nullable, so a null return must be handled.
     */
    @Nullable
    Bitmap blur(@NotNull Bitmap bm, float radius, boolean dispose);
}
