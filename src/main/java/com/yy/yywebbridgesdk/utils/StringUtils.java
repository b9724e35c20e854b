/*
 * Tests whether a string is null or has length zero.
 */
package com.yy.yywebbridgesdk.utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
