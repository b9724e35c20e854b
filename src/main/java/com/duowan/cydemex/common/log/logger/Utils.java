package com.duowan.cydemex.common.log.logger;

import java.io.File;
import java.io.IOException;

/**
 * Small helpers of the logger: message formatting and file checks.
 */
public class Utils {

    /** The pattern filled with the args; the pattern as it is when there are none or it doesn't fit. */
    public static String createMessage(String pattern, Object... args) {
        if (pattern == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return pattern;
        }
        try {
            return String.format(pattern, args);
        } catch (Exception e) {
            return pattern;
        }
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Makes the file and its folders when missing. */
    public static void ensureFileExist(File file) {
        if (file == null || file.exists()) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            // the writer reports the failure when it opens the file
        }
    }

    public static String getCurrentThreadName() {
        return Thread.currentThread().getName();
    }
}
