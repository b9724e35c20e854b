/*
 * Colour helpers that parse a colour string with a black fallback and resolve a colour resource
 * against the app context.
 */
package com.cydemex.mobile.util;

import android.graphics.Color;

/**
 * 颜色相关工具类
 */
public final class ColorUtils {
    public static final ColorUtils instance = new ColorUtils();

    private ColorUtils() {
    }

    private static final int FALLBACK_COLOR = Color.BLACK;

    /**
     * Any exception from Color.parseColor, including on null or a string such as "not-a-colour",
     * yields Color.BLACK instead of propagating.
     */
    public static final int parseColorOrDefault(String value) {
        int result;
        try {
            result = Color.parseColor(value);
        } catch (Exception e) {
            result = FALLBACK_COLOR;
        }

        return result;
    }

    /** A colour resource of the app as an ARGB value. */
    public static int getColor(int colorRes) {
        return androidx.core.content.ContextCompat.getColor(com.yy.mobile.config.BasicConfig.getInstance().getAppContext(), colorRes);
    }
}
