package com.duowan.cydemex.common.util;

import com.duowan.cydemex.util.MD5Utils;

/**
 * MD5 digests as lower-case hex, of a text or of a file's bytes.
 */
public class Md5 {

    public static String strMd5(String text) {
        return MD5Utils.getMD5String(text);
    }

    public static String fileMd5(String path) {
        return MD5Utils.fileMd5(path);
    }

    public static String fileMd5(java.io.File file) {
        return fileMd5(file.getAbsolutePath());
    }
}
