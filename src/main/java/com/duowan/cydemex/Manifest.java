/*
 * Declares four custom permission name strings as constants in a nested permission class,
 * following the layout of Android's Manifest.permission.
 */
package com.duowan.cydemex;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.duowan.cydemex.permission.JPUSH_MESSAGE";
        public static final String cydemex="getui.permission.GetuiService.com.duowan.cydemex";
        public static final String MESSAGE="com.duowan.cydemex.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="com.duowan.cydemex.permission.MIPUSH_RECEIVE";
    }
}
