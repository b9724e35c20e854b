/*
 * Formats a count with truncating division: 9999 stays "9999", 25000 becomes "2万", 350000000
 * becomes "3亿"; negatives pass through unchanged.
 */
package com.duowan.cydemex.gift;

public class GiftUtil {

    public static String getCrystalCountString(long count) {
        String result = "";
        if (count < 10000) {
            result = String.valueOf(count);
        } else if (count / 10000 < 10000) {
            result = String.valueOf(count / 10000) + "万";
        } else {
            result = String.valueOf(count / 10000 / 10000) + "亿";
        }
        return result;
    }
}
