package com.duowan.mobile.utils;

/**
 * File name helpers of the media layer.
 */
public class YYFileUtils {

    /** The name without its last extension: "a.b.png" gives "a.b"; a name without one stays. */
    public static String dropExt(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        int slash = name.lastIndexOf('/');
        return dot > slash ? name.substring(0, dot) : name;
    }
}
