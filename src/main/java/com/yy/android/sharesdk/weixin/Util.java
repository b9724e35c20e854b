/*
 * Static bitmap helpers: one encodes a bitmap to bytes and can recycle it, the other returns a
 * rescaled copy.
 */
package com.yy.android.sharesdk.weixin;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for share thumbnails.
 */
public class Util {

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle, Bitmap.CompressFormat format) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(format, 100, output);
        // Recycling comes after compress, when the encoded bytes already sit in output; the caller
        // must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /** The bitmap scaled to the given width and height. */
    public static Bitmap zoomImage(Bitmap bmp, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        // A 200x100 bitmap scaled to 50x50 gets factors 0.25 and 0.5.
        matrix.postScale((float) (newWidth / bmp.getWidth()), (float) (newHeight / bmp.getHeight()));
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }
}
