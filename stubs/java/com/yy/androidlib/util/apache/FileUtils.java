// Stand-in for the file path helpers of YY's androidlib utility SDK (com.yy.androidlib.util.apache),
// which the registry does not serve: the path splitting the app calls.
package com.yy.androidlib.util.apache;

import java.io.File;

public class FileUtils {

    /** The folder part of a file path, without the last separator; "" when there is none. */
    public static String getDirOfFilePath(String filePath) {
        if (filePath == null) {
            return "";
        }
        int i = filePath.lastIndexOf(File.separatorChar);
        return i < 0 ? "" : filePath.substring(0, i);
    }

    /** The last part of a path, after the last separator. */
    public static String getFileName(String filePath) {
        if (filePath == null) {
            return "";
        }
        int i = filePath.lastIndexOf(File.separatorChar);
        return i < 0 ? filePath : filePath.substring(i + 1);
    }
}
