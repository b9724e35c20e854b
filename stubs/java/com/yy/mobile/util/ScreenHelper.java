// Stand-in for the platform SDK's screen helper (com.yy.mobile.util): the display's size and the
// dp/sp to pixel conversions, read from the running application's display metrics.
package com.yy.mobile.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.yy.mobile.config.BasicConfig;

public class ScreenHelper {

    /** The display's size in pixels. */
    public static class ScreenInfo {
        public final int width;
        public final int height;

        ScreenInfo(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private static final ScreenHelper INSTANCE = new ScreenHelper();

    public static ScreenHelper getInstance() {
        return INSTANCE;
    }

    private static DisplayMetrics metrics() {
        Context context = BasicConfig.getInstance().getAppContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    public static ScreenInfo getScreenInfo() {
        DisplayMetrics dm = metrics();
        return new ScreenInfo(dm.widthPixels, dm.heightPixels);
    }

    public static ScreenInfo get() {
        return getScreenInfo();
    }

    /** The status bar's height from the system dimension, or 0 when the system has none. */
    public static int getStatusBarHeight() {
        Context context = BasicConfig.getInstance().getAppContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** Width and height in pixels. */
    public int[] getScreenSize() {
        DisplayMetrics dm = metrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public float spToPx(float sp) {
        return sp * metrics().scaledDensity;
    }
}
