/*
 * Stand-in for the Base64 helper of the statistics SDK, on android.util.Base64.
 */
package com.yy.hiidostatis.inner.util.cipher;

import android.util.Base64;

public class Base64Util {

    public static byte[] decode(String text) {
        return text == null ? new byte[0] : Base64.decode(text, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
