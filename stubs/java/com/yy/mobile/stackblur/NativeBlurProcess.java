// Stand-in for the platform's native stack blur (com.yy.mobile.stackblur): the native library is not
// here, so the blur is a plain box blur in Java, on a scaled-down copy when scaling is asked for.
package com.yy.mobile.stackblur;

import android.graphics.Bitmap;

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
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        boxPass(in, out, w, h, r, true);
        boxPass(out, in, w, h, r, false);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(in, 0, w, 0, 0, w, h);
        return result;
    }

    /** One pass of a box blur along the rows (horizontal) or the columns. */
    private static void boxPass(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = src[horizontal ? line * w + k : k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                dst[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
