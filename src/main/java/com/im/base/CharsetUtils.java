package com.im.base;

import java.nio.charset.StandardCharsets;

/** Text decoded from another charset, passed through UTF-8 so that what cannot be encoded is replaced. */
public class CharsetUtils {

    public static String toUTF8(String text) {
        return text == null ? null : new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }
}
