/*
 * Tells whether a string is null or has no characters.
 */
package com.yy.android.udbopensdk.utils;

public class StringsUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
