/*
 * Emptiness checks for char sequences, collections and maps that count null as empty, as well as a
 * length or size of zero.
 */
package com.yy.yywebbridgesdk.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks that accept null.
 */
public class FP {

    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean empty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }
}
