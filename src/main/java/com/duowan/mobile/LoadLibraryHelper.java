package com.duowan.mobile;

/**
 * Loads a native library by its short name; a library that can't be loaded throws as
 * System.loadLibrary does, for the caller to count and report.
 */
public class LoadLibraryHelper {

    public static void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }
}
