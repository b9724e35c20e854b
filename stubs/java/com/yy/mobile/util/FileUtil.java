// Stand-in for the YY mobile SDK's file helper (com.yy.mobile.util.FileUtil), which no registry serves.
package com.yy.mobile.util;

import java.io.File;

public final class FileUtil {
    /** Deletes the file at the path; false when there is none or it can't be removed. */
    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
