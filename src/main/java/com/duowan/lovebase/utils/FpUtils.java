/*
 * Null-tolerant helpers for lists, collections, maps, arrays, texts and SparseArrays, each logging
 * through LogInjectManager before it answers. A null input counts as empty or as size zero rather
 * than being dereferenced. drop and toList always return a new ArrayList, so a caller can change
 * the result without touching the input.
 */
package com.duowan.lovebase.utils;

import android.util.SparseArray;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FpUtils {
    public static List drop(int i, List list) {
        LogInjectManager.info("Inject_FP", new Object[]{"drop", new Integer(i), list});
        List arrayList = new ArrayList();
        // A null list, or a count past the end, yields an empty list. A negative count is clamped
        // to 0, so the whole list is copied. Examples on [a, b, c]: drop(2) gives [c], drop(3)
        // gives [], drop(4) gives [], and drop(-1) gives [a, b, c].
        if (!(list == null || i > length(list))) {
            // The subList view is copied into the new list, so later changes to the source do not
            // show in the result.
            arrayList.addAll(list.subList(Math.max(0, i), length(list)));
        }
        return arrayList;
    }

    public static boolean isEmpty(SparseArray sparseArray) {
        LogInjectManager.info("Inject_FP", new Object[]{"empty", sparseArray});
        return sparseArray == null || sparseArray.size() == 0;
    }

    /** The short name some callers use for isEmpty of a text. */
    public static boolean empty(CharSequence charSequence) {
        return isEmpty(charSequence);
    }

    public static boolean isEmpty(CharSequence charSequence) {
        LogInjectManager.info("Inject_FP", new Object[]{"empty", charSequence});
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean isEmpty(Collection collection) {
        LogInjectManager.info("Inject_FP", new Object[]{"empty", collection});
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map map) {
        LogInjectManager.info("Inject_FP", new Object[]{"empty", map});
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(int[] array) {
        LogInjectManager.info("Inject_FP", new Object[]{"empty", array});
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Object[] array) {
        LogInjectManager.info("Inject_FP", new Object[]{"empty", array});
        return array == null || array.length == 0;
    }

    public static int length(Collection collection) {
        LogInjectManager.info("Inject_FP", new Object[]{"length", collection});
        // This only delegates to size, so a null collection has length 0 and one call writes two
        // log entries.
        return size(collection);
    }

    public static int size(Collection collection) {
        LogInjectManager.info("Inject_FP", new Object[]{"size", collection});
        // A null collection counts as size 0 instead of throwing.
        return collection != null ? collection.size() : 0;
    }

    public static List toList(int[] array) {
        LogInjectManager.info("Inject_FP", new Object[]{"toList", array});
        List arrayList = new ArrayList();
        // A null or empty array gives an empty list.
        if (!isEmpty(array)) {
            for (int value : array) {
                // Each int is boxed to an Integer, keeping the array's order.
                arrayList.add(Integer.valueOf(value));
            }
        }
        return arrayList;
    }
}
