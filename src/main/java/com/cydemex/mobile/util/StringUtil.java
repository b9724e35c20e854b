/*
 * Holds emptiness checks for text, collections and arrays that accept null, and a list mapping
 * that drops null results. ListMapper and ItemKeyMapper add nothing to Mapper, and either one is
 * accepted wherever a Mapper is.
 */
package com.cydemex.mobile.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Emptiness checks and list mapping used by the seat components. */
public class StringUtil {

    /**
     * A one-method mapping from an item to its value, so callers can pass a lambda.
     */
    public interface Mapper<T, R> {
        R apply(T item);
    }

    public interface ListMapper<T, R> extends Mapper<T, R> {
    }

    public interface ItemKeyMapper<T, R> extends Mapper<T, R> {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmptyArray(Object[] items) {
        return items == null || items.length == 0;
    }

    public static boolean isEmpty(Object[] items) {
        return isEmptyArray(items);
    }

    public static boolean isArrayEmpty(Object[] items) {
        return isEmptyArray(items);
    }

    /** Maps each item in order; null results are left out. */
    public static <T, R> List<R> map(Mapper<T, R> mapper, List<T> items) {
        // A new list is always returned, empty when items is null. For ["a", "b", "c"], with a
        // mapper that returns null for "b", the result holds the values for "a" and "c" in that
        // order.
        List<R> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                R mapped = mapper.apply(item);
                if (mapped != null) {
                    result.add(mapped);
                }
            }
        }
        return result;
    }

    public static <T, R> List<R> mapList(Mapper<T, R> mapper, List<T> items) {
        return map(mapper, items);
    }
}
