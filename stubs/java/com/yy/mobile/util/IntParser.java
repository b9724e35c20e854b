// Stand-in for the platform SDK's number parsing helper (com.yy.mobile.util): reads numbers out of
// text or boxed values and gives 0 where there is none.
package com.yy.mobile.util;

public class IntParser {

    public static int parseInt(Object value) {
        return (int) parseLong(value);
    }

    public static long parseLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A YY number as the gift and user services send it (text or number). */
    public static long parseYyno(Object value) {
        return parseLong(value);
    }

    public static boolean isNumber(String text) {
        return text != null && text.matches("-?\\d+");
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
