/*
 * Copies lists and tests collections or texts for emptiness. clone presizes a new ArrayList and
 * fills it through copy, so the result is a shallow copy whose elements are shared with the
 * source.
 */
package com.duowan.lovebase.utils;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtils {

    public static List clone(List list) {
        LogInjectManager.info("Inject_ListUtils", new Object[]{"clone", list});
        // The source list must not be null, because its size is read here.
        ArrayList<Object> arrayList = new ArrayList<>(list.size());
        copy(list, arrayList);
        return arrayList;
    }

    public static void copy(List source, List target) {
        LogInjectManager.info("Inject_ListUtils", new Object[]{"copy", source, target});
        // Appends to whatever target already holds rather than replacing it. Both lists must be
        // non-null.
        target.addAll(source);
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** True for a null or empty text. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
