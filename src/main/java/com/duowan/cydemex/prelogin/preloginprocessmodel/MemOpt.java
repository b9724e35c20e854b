package com.duowan.cydemex.prelogin.preloginprocessmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Memory-saving bitmap reads: a drawable resource decoded as RGB_565, read straight from its raw
 * stream so no density scaling copy is made.
 */
public class MemOpt {

    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}
