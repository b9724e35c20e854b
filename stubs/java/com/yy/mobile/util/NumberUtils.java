// Stand-in for the platform's number helpers (com.yy.mobile.util, outside SDK): reads a decimal
// number from text, 0 when the text is missing or no number.
package com.yy.mobile.util;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static long parseLong(String text) {
        if (text == null) {
            return 0L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
