// Stand-in for the YY mobile SDK's file helper (com.yy.mobile.util.FileUtil), which no registry serves.
package com.yy.mobile.util;

import java.io.File;

public final class FileUtil {
    /** Deletes the file at the path; false when there is none or it can't be removed. */
    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** Deletes the directory at the path with all it holds. */
    public static boolean deleteDirectory(String path) {
        return path != null && deleteDir(new File(path));
    }

    /** Deletes the file, or the directory with all it holds; false when something stayed. */
    public static boolean deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return file.delete();
    }
}
