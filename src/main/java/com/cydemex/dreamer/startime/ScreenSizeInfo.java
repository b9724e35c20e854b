package com.cydemex.dreamer.startime;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.yy.mobile.config.BasicConfig;

/**
 * The screen's size in pixels, from the app's display metrics (the system's before the app
 * context is set).
 */
public final class ScreenSizeInfo {

    public static final class ScreenSizeInfoInstance {
        public static final ScreenSizeInfo instance = new ScreenSizeInfo();
    }

    private DisplayMetrics metrics() {
        BasicConfig config = BasicConfig.getInstance();
        if (config != null && config.getAppContext() != null) {
            return config.getAppContext().getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }

    public int getWidth() {
        return metrics().widthPixels;
    }

    public int getHeight() {
        return metrics().heightPixels;
    }
}
