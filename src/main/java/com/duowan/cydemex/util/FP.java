/*
 * Null-tolerant helpers grouped by overload: empty and size answer for text, collections, maps,
 * arrays and SparseArrays, the toList overloads copy any of these into a new ArrayList, and map
 * builds a new list by applying a function. A null container reads as empty rather than throwing.
 */
package com.duowan.cydemex.util;

import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe helpers for collections, arrays and text: a null counts as empty, of size 0.
 */
public class FP {

    /**
     * The function map applies; A is the element type it takes and R the type it returns.
     */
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

    public static boolean empty(Object[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(int[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(long[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(byte[] a) {
        return a == null || a.length == 0;
    }

    public static boolean empty(SparseArray<?> a) {
        return a == null || a.size() == 0;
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

    public static int size(Object[] a) {
        return a == null ? 0 : a.length;
    }

    public static int size(int[] a) {
        return a == null ? 0 : a.length;
    }

    public static int size(long[] a) {
        return a == null ? 0 : a.length;
    }

    public static int lastIndex(List<?> l) {
        // Gives -1 for a null or empty list, so a loop up to it runs zero times.
        return size(l) - 1;
    }

    /** The string itself, or "" for null. */
    public static String ref(String s) {
        return s == null ? "" : s;
    }

    public static <E> List<E> toList(Collection<E> c) {
        // Always a fresh mutable list, so changing it leaves c untouched.
        return c == null ? new ArrayList<E>() : new ArrayList<>(c);
    }

    @SafeVarargs
    public static <E> List<E> toList(E... a) {
        // Copies the elements into an ArrayList, so the result can grow, unlike Arrays.asList
        // alone, and later writes to the array do not show in it.
        return a == null ? new ArrayList<E>() : new ArrayList<>(Arrays.asList(a));
    }

    public static List<Integer> toList(int[] a) {
        List<Integer> l = new ArrayList<>();
        if (a != null) {
            for (int i : a) {
                l.add(i);
            }
        }
        return l;
    }

    /** The (key, value) pairs in key order. */
    public static <E> List<Pair<Integer, E>> toList(SparseArray<E> sa) {
        List<Pair<Integer, E>> l = new ArrayList<>();
        // SparseArray keeps its keys sorted, so walking by index yields key order.
        for (int i = 0; sa != null && i < sa.size(); i++) {
            l.add(Pair.create(sa.keyAt(i), sa.valueAt(i)));
        }
        return l;
    }

    public static List<Pair<Integer, Integer>> toList(SparseIntArray sa) {
        List<Pair<Integer, Integer>> l = new ArrayList<>();
        for (int i = 0; sa != null && i < sa.size(); i++) {
            l.add(Pair.create(sa.keyAt(i), sa.valueAt(i)));
        }
        return l;
    }

    /**
     * Applies f to each element in c's iteration order; a null c gives an empty list without
     * calling f.
     */
    public static <R, A> List<R> map(UnaryFunc<R, A> f, Collection<A> c) {
        List<R> l = new ArrayList<>();
        if (c != null) {
            for (A a : c) {
                l.add(f.apply(a));
            }
        }
        return l;
    }
}
