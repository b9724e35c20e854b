package com.cydemex.mobile.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合相关的工具类
 * <p>
 * <p>
 * 好处:
 * <p>
 * 防止空指针异常, 代码简洁
 * <p>
 * <p>
 * 方法:
 * <p>
 * (1) 判空...
 * <p>
 * <p>
 * 备注:
 * <p>
 * 优先使用 CollectionUtils 方法 判空, 可以有效地防止空指针异常
 */
@SuppressWarnings("unused")
public class CollectionUtils {

    // CollectionUtils 判空
    // ---------------------------------------------------------------------------------

    /**
     * 判断一个 Collection 是否为空
     */
    public static boolean isEmptyText(final String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyArray(final Object[] items) {
        return items == null || items.length == 0;
    }

    public static boolean isEmpty(final Collection collection) {
        // Null counts as empty in every overload. A bare null literal argument is ambiguous and
        // will not compile.
        return collection == null || collection.isEmpty();
    }

    /**
     * 判断一个 Map 是否为空
     */
    public static boolean isEmpty(final Map map) {
        return map == null || map.isEmpty();
    }

    /**
     * 判断一个 数组 是否为空
     */
    public static boolean isEmpty(final Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 判断int数组是否为空
     */
    public static boolean isEmpty(final int[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 判断Char Sequence是否为空
     */
    public static boolean isEmpty(CharSequence in) {
        return in == null || in.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence in) {
        return isEmpty(in);
    }

    /**
     * Always returns a new mutable list, never null, and each int is boxed. A null or empty array
     * gives an empty list.
     */
    public static List<Integer> toList(int[] array) {
        List<Integer> list = new ArrayList<>();
        if (isEmpty(array)) {
            return list;
        }
        for (int element : array) {
            list.add(element);
        }
        return list;
    }

}
