package com.cydemex.mobile.util;

import android.graphics.Color;

/** Colour parsing of the seat components. */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** The colour of "#rrggbb" or "#aarrggbb"; transparent when the text is no colour. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | NullPointerException e) {
            return Color.TRANSPARENT;
        }
    }
}
