/*
 * Holds a nullable Bitmap and a nullable cache key, both set once in the constructor, and exposes
 * only the bitmap.
 */
package com.cydemex.gameapi.service;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public final class BitmapParams {
    private Bitmap bitmap;
    private String cacheKey;

    public BitmapParams(@Nullable Bitmap bitmap, @Nullable String cacheKey) {
        this.bitmap = bitmap;
        this.cacheKey = cacheKey;
    }

    /**
     * Can return null, because the constructor accepts a null bitmap.
     */
    public final Bitmap getBitmap() {
        return this.bitmap;
    }
}
