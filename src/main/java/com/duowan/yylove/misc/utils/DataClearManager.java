package com.duowan.yylove.misc.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The settings screen's cache row: the size of the app's caches (internal and external) in MB,
 * and clearing them.
 */
public class DataClearManager {

    /** The caches' size in MB with one decimal, e.g. "12.5". */
    public static String getApplicationDataSize(Context context) {
        long bytes = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return String.format(Locale.US, "%.1f", bytes / (1024f * 1024f));
    }

    /** Deletes what the caches hold; the cache folders themselves stay. */
    public static void cleanApplicationData(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteChildren(child);
            child.delete();
        }
    }
}
