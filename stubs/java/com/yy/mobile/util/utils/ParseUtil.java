// Stand-in for the platform's parse helper (com.yy.mobile.util.utils): a number from text, 0 when it is none.
package com.yy.mobile.util.utils;

public final class ParseUtil {
    private ParseUtil() {
    }

    public static long toLong(String text) {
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
