/*
 * Reports how loading an SVGA effect ended: onSuccess with the image view and drawable, onFailed
 * with an optional exception, plus onFinish.
 */
package com.cydemex.gameapi.service;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.jetbrains.annotations.Nullable;

/**
 * SVGA加载结果回调
 */
public interface SvgaLoadCallback {

    public void onFinish();

    public void onFailed(@Nullable final Exception exception);

    public void onSuccess(@Nullable final ImageView imageView, @Nullable final Drawable drawable);
}
