package com.yy.android.udbopensdk.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encrypts the account values kept in the local database: XXTEA under the seed, Base64 text.
 */
public class EncryptUtils {

    public static String encrypt(String seed, String src) {
        if (TextUtils.isEmpty(src)) {
            return src;
        }
        byte[] data = XXTea.encrypt(src.getBytes(StandardCharsets.UTF_8), seed.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The plain text, or "" when dest was not made by encrypt with this seed. */
    public static String decrypt(String seed, String dest) {
        if (TextUtils.isEmpty(dest)) {
            return dest;
        }
        try {
            byte[] data = XXTea.decrypt(Base64.decode(dest, Base64.NO_WRAP), seed.getBytes(StandardCharsets.UTF_8));
            return data == null ? "" : new String(data, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
