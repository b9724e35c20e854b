// Stand-in for the peiwan SDK's emoji-aware text helper (com.yy.peiwan.util): cuts text by
// characters as a reader counts them, so that an emoji is never split in half.
package com.yy.peiwan.util;

public class EmojiReader {

    /** The first count characters of text (code points, so an emoji counts as one). */
    public static String subStr(String text, int count) {
        if (text == null || count <= 0) {
            return "";
        }
        if (text.codePointCount(0, text.length()) <= count) {
            return text;
        }
        return text.substring(0, text.offsetByCodePoints(0, count));
    }
}
