package com.cydemex.dreamer.startime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.duowan.cydemex.R;
import com.yy.mobile.config.BasicConfig;

/**
 * The room's default background for a play type, scaled to a given size. Play types 25 to 28 (the
 * multi-player rooms) have their own picture; all others share the date room's. The last bitmap is
 * kept and reused while the picture and size stay the same.
 */
public final class BackgroundBitmaps {

    public static final class BackgroundBitmapsInstance {
        public static final BackgroundBitmaps instance = new BackgroundBitmaps();
    }

    private int cachedRes;
    private int cachedWidth;
    private int cachedHeight;
    private Bitmap cached;

    static int backgroundRes(int campFlag) {
        return campFlag >= 25 && campFlag <= 28 ? R.drawable.cydemex_love_channel_bg : R.drawable.cydemex_love_channel_bg2;
    }

    public synchronized Bitmap getBackground(int width, int height, int campFlag) {
        int res = backgroundRes(campFlag);
        if (cached != null && !cached.isRecycled() && res == cachedRes && width == cachedWidth && height == cachedHeight) {
            return cached;
        }
        Context context = BasicConfig.getInstance().getAppContext();
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), res);
        if (source == null) {
            return null;
        }
        Bitmap scaled = width > 0 && height > 0 ? Bitmap.createScaledBitmap(source, width, height, true) : source;
        cachedRes = res;
        cachedWidth = width;
        cachedHeight = height;
        cached = scaled;
        return scaled;
    }
}
