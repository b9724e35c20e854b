package com.cydemex.mobile.util;

import android.graphics.Bitmap;

/** Bitmap helpers of the room plugin. */
public class BitmapUtils {

    /**
     * A mutable copy of the bitmap in its own config (ARGB_8888 when it has none), so the copy
     * stays usable after the original is recycled; null for a null or recycled bitmap.
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        return bitmap.copy(config, true);
    }

    /**
     * The bitmap cut to a circle (its centre square, the rest transparent), as the avatars of the
     * fight match show; null for a null or recycled bitmap.
     */
    public static Bitmap roundBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return com.duowan.cydemex.util.CircularImageUtils.process(bitmap);
    }
}
