/*
 * Measures and truncates text so that the one- or two-char units flagged by
 * containsIllegalCharactersCount each count as one character. getInputLength and getShort both
 * walk the string with a two-char window. At each step they ask containsIllegalCharactersCount
 * whether the window starts a unit and how long it is, then skip the second char of a two-char
 * unit so it is not counted again.
 */
package com.duowan.cydemex.util;

import android.text.TextUtils;

/**
 * 输入处理
 */
public class InputLengthUtil {
    /**
     * 命中符
     */
    private static String regEx = "[\\x00-\\x7f]";

    /**
     * 测量输入长度
     *
     * @param text 输入文本
     * @return 长度
     */
    public static int getInputLength(String text) {
        // text must be non-null. Each iteration counts one unit, and a two-char unit also moves i
        // past its second char. For example, a followed by the pair D83D DE00 gives 2 from three
        // chars.
        int charCount = 0;

        //按字符迭代
        for (int i = 0; i < text.length(); i++) {
            CharSequence dbce;
            if (i + 2 <= text.length()) {
                //包含特殊字符时，提取2个字符
                dbce = text.subSequence(i, i + 2);
            } else if (i + 1 <= text.length()) {
                dbce = text.subSequence(i, i + 1);
            } else {
                dbce = null;
            }

            //检查是否包含特殊字符
            int check = containsIllegalCharactersCount(dbce);

            if (check > 0) {
                charCount = charCount + 1;
                if (check > 1) {
                    i++;
                }
            } else {
                charCount++;
            }
        }
        return charCount;
    }

    /**
     * 获取字符串的前showLength个字符串 存在表情字符
     *
     * @param text       输入字符串
     * @param showLength 显示长度
     * @return 本身 或者 显示长度以后的字符串
     */
    public static String getShort(String text, int showLength) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int charCount = 0;
        for (int i = 0; i < text.length(); i++) {
            CharSequence dbce;
            if (i + 2 <= text.length()) {
                //包含特殊字符时，提取2个字符
                dbce = text.subSequence(i, i + 2);
            } else if (i + 1 <= text.length()) {
                dbce = text.subSequence(i, i + 1);
            } else {
                dbce = null;
            }
            //检查是否包含特殊字符
            int illegalChar = containsIllegalCharactersCount(dbce);

            if (illegalChar > 0) {
                // Pre-decrement turns the count into the number of extra chars to skip: a 2 moves
                // i on by one, and a 1 by none.
                i += --illegalChar;
            }
            // On reaching showLength units the text is cut after the current char. A trailing low
            // surrogate is pulled in so a pair is never split, and .. is added only if chars
            // remain. For example, abcdef with showLength 3 gives abc.., and a showLength of 0 or
            // less still keeps the first unit.
            if (++charCount >= showLength) {
                if (Character.isHighSurrogate(text.charAt(i)) && i < text.length() - 1 && Character.isLowSurrogate(text.charAt(i + 1))) {
                    i++;
                }
                if (i < text.length() - 1) {
                    return text.substring(0, ++i) + "..";
                } else
                    return text.substring(0, ++i);
            }
        }
        // Text shorter than showLength units is returned whole.
        return text;
    }

    /**
     * 检查一个字符序列是否包含若干特殊字符序列
     *
     * @param sequence 特殊字符序列检查范围
     * @return 命中特殊字符的序列数 1 | 2
     */
    public static int containsIllegalCharactersCount(CharSequence sequence) {
        if (sequence == null)
            return 0;
        else {
            int sequenceLength = sequence.length();
            // An empty sequence gives c = 0, which matches none of the checks below.
            char c = (sequenceLength > 0) ? sequence.charAt(0) : 0;
            //高代理项：与下一个字符组合成码点再判断
            if ('\ud800' <= c && c <= '\udbff') {
                if (1 < sequenceLength) {
                    // This is standard UTF-16 decoding of a surrogate pair: D83D, DE00 gives
                    // 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600, which lies inside the range checked
                    // next, so the result is 2.
                    int unicodeCodePoint = (c - Character.MIN_HIGH_SURROGATE) * 0x400 + (sequence.charAt(1) - Character.MIN_LOW_SURROGATE) + 0x10000;
                    if (0x1d000 <= unicodeCodePoint && unicodeCodePoint <= 0x1f77f) {
                        //双对象命中特殊字符
                        return 2;
                    }
                } else
                    return 0;
            } else if (1 < sequenceLength && sequence.charAt(1) == 0x20E3) {
                // When the first char is not a high surrogate, a second char of 0x20E3 makes the
                // pair count as one two-char unit.
                return 2;
            } else {
                if (0x1f100 <= c && c <= 0x1f699 ||
                        0x2100 <= c && c <= 0x27ff ||
                        0x2b05 <= c && c <= 0x2b07 ||
                        0x2934 <= c && c <= 0x2935 ||
                        0x3297 <= c && c <= 0x3299 ||
                        0xe001 <= c && c <= 0xe537 ||
                        c == 0xa9 ||
                        c == 0xae ||
                        c == 0x303d ||
                        c == 0x3030 ||
                        c == 0x2b55 ||
                        c == 0x2b1c ||
                        c == 0x2b1b ||
                        c == 0x2b50 ) {
                    return 1;
                }
            }
        }

        return 0;
    }

    /**
     * 检查一个字符序列是否包含若干特殊字符序列
     *
     * @param sequence 特殊字符序列检查范围
     * @return 是否命中特殊字符序列, 注意至少有一个对象命中即为true
     */
    public static boolean containsIllegalCharacters(CharSequence sequence) {
        return false;
    }

}
