/*
 * Turns color resource ids and color strings into ARGB ints, returning a fallback color instead of
 * throwing when lookup or parsing fails.
 */
package com.duowan.lovebase.utils;

import android.graphics.Color;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.config.BasicConfig;

public final class ColorUtils {
    public static final ColorUtils INSTANCE = new ColorUtils();

    private ColorUtils() {
    }

    public static final int safelyParseResource(int resource) {
        LogInjectManager.info("Inject_ColorUtils", "safelyParse", resource);
        // Passing mask 2 makes safelyParseResourceDefaults replace the default 0 with Color.BLACK,
        // so a failed lookup here gives black.
        return safelyParseResourceDefaults(resource, 0, 2, null);
    }

    public static final int safelyParseResource(int resource, int defaultColor) {
        LogInjectManager.info("Inject_ColorUtils", "safelyParse", resource, defaultColor);
        try {
            // Resolves against the application context from BasicConfig; any exception, such as an
            // unknown resource id, yields defaultColor.
            return BasicConfig.getInstance().getAppContext()
                    .getResources().getColor(resource);
        } catch (Exception ignored) {
            return defaultColor;
        }
    }

    public static final int safelyParseColor(String color) {
        LogInjectManager.info("Inject_ColorUtils", "safelyParse", color);
        try {
            // Accepts forms like "#RRGGBB", "#AARRGGBB" or a known color name; an unparsable or
            // null string gives black.
            return Color.parseColor(color);
        } catch (Exception ignored) {
            return Color.BLACK;
        }
    }

    public static final int safelyParseColor(String color, Integer defaultColor) {
        LogInjectManager.info("Inject_ColorUtils", "safelyParse", color, defaultColor);
        try {
            return Color.parseColor(color);
        } catch (Exception ignored) {
            return defaultColor != null ? defaultColor : Color.BLACK;
        }
    }

    // 参数掩码第2位被置位时使用默认颜色黑色
    public static int safelyParseResourceDefaults(int resource, int defaultColor, int mask, Object marker) {
        LogInjectManager.info("Inject_ColorUtils", "safelyParse$default", resource, defaultColor, mask, marker);
        // Only bit 2 of mask is read: mask 2 or 3 gives black, while mask 0 or 1 keeps
        // defaultColor.
        return safelyParseResource(resource, (mask & 2) != 0 ? Color.BLACK : defaultColor);
    }
}
