// Stand-in for the platform's number parser (com.yy.peiwan): tolerant string to number parsing.
package com.yy.peiwan.util;

public class NumberParser {

    /** 0 for null, empty or malformed text. */
    public static long parseLong(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A uid from its decimal text; 0 for null, empty or malformed text. */
    public static long parseUid(String text) {
        return parseLong(text);
    }
}
