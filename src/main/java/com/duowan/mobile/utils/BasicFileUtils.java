package com.duowan.mobile.utils;

import com.duowan.cydemex.util.YYFileUtils;

/**
 * File name helpers of the upload code.
 */
public class BasicFileUtils {

    /** The extension of a path with its dot, such as ".jpg"; "" when there is none. */
    public static String getFileExt(String path) {
        return YYFileUtils.getFileExtension(path);
    }
}
