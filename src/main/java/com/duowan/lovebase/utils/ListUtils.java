package com.duowan.lovebase.utils;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * Shallow copy that shares the elements. A null list throws at size().
     */
    public static List clone(List list) {
        LogInjectManager.info("Inject_ListUtils", new Object[]{"clone", list});
        ArrayList<Object> arrayList = new ArrayList<>(list.size());
        copy(list, arrayList);
        return arrayList;
    }

    /**
     * Appends to target without clearing it first.
     */
    public static void copy(List source, List target) {
        LogInjectManager.info("Inject_ListUtils", new Object[]{"copy", source, target});
        target.addAll(source);
    }
}
