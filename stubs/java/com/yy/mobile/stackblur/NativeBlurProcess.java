// Stand-in for the platform's native stack blur (com.yy.mobile.stackblur): the native library is not
// here, so the blur is the app's Java box blur (BlurTransformation.blurPixels), on a scaled-down
// copy when scaling is asked for.
package com.yy.mobile.stackblur;

import android.graphics.Bitmap;

import com.duowan.cydemex.util.BlurTransformation;

public class NativeBlurProcess {
    public static Bitmap blur(Bitmap original, float radius, boolean scaling) {
        if (original == null) {
            return null;
        }
        Bitmap source = scaling
                ? Bitmap.createScaledBitmap(original, Math.max(1, original.getWidth() / 4), Math.max(1, original.getHeight() / 4), true)
                : original;
        int w = source.getWidth();
        int h = source.getHeight();
        int r = Math.max(1, Math.round(scaling ? radius / 4 : radius));
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        BlurTransformation.blurPixels(pixels, w, h, r);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }
}
