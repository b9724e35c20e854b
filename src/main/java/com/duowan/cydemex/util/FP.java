package com.duowan.cydemex.util;

import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe helpers over strings, collections, maps and arrays: a null counts as empty.
 */
public class FP {

    public interface UnaryFunc<R, A> {
        R apply(A a);
    }

    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean empty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static <T> boolean empty(T[] a) {
        return a == null || a.length == 0;
    }

    public static int size(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    public static int size(Map<?, ?> m) {
        return m == null ? 0 : m.size();
    }

    public static <T> int size(T[] a) {
        return a == null ? 0 : a.length;
    }

    /** The string, or "" for null. */
    public static String ref(String s) {
        return s == null ? "" : s;
    }

    public static <T> List<T> toList(Collection<T> c) {
        return c == null ? new ArrayList<T>() : new ArrayList<T>(c);
    }

    public static <E> List<Pair<Integer, E>> toList(SparseArray<E> sa) {
        List<Pair<Integer, E>> list = new ArrayList<>();
        for (int i = 0; sa != null && i < sa.size(); i++) {
            list.add(Pair.create(sa.keyAt(i), sa.valueAt(i)));
        }
        return list;
    }

    public static List<Pair<Integer, Integer>> toList(SparseIntArray sa) {
        List<Pair<Integer, Integer>> list = new ArrayList<>();
        for (int i = 0; sa != null && i < sa.size(); i++) {
            list.add(Pair.create(sa.keyAt(i), sa.valueAt(i)));
        }
        return list;
    }

    public static <R, A> List<R> map(UnaryFunc<R, A> f, List<A> list) {
        List<R> result = new ArrayList<>();
        if (list != null) {
            for (A a : list) {
                result.add(f.apply(a));
            }
        }
        return result;
    }
}
