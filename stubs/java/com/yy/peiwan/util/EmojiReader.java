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

    /** The characters of text from start to end, both counted in code points, so no emoji is split. */
    public static CharSequence subSequence(CharSequence text, int start, int end) {
        int count = Character.codePointCount(text, 0, text.length());
        int from = Character.offsetByCodePoints(text, 0, Math.max(0, Math.min(start, count)));
        int to = Character.offsetByCodePoints(text, 0, Math.max(0, Math.min(end, count)));
        return text.subSequence(from, Math.max(from, to));
    }
}
