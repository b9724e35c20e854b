package com.duowan.cydemex.util;

import android.util.Base64;

/**
 * Base64 text of bytes; null gives "".
 */
public class Base64Utils {

    public static String encodeToString(byte[] data, int flags) {
        return data == null ? "" : Base64.encodeToString(data, flags);
    }
}
