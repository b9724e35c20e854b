/*
 * Wraps one shared Gson instance for parsing and serializing. Parse failures are logged and
 * returned as null, and serialization failures as "". Callers therefore cannot tell a failed parse
 * from JSON that legitimately decodes to null.
 */
package com.duowan.lovebase.utils.repository;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.google.gson.Gson;
import com.yy.mobile.util.log.Logger;

import java.io.Reader;
import java.lang.reflect.Type;

public class JsonHelper {
    /**
     * Gson instances are thread-safe, so one static instance serves all callers.
     */
    private static final Gson gson = new Gson();

    JsonHelper() {}

    public static <T> T fromJson(String content, Class<T> root) {
        LogInjectManager.info("Inject_JsonHelper","fromJson",content,root);
        try {
            // Gson also returns null for null or empty content, without reaching the catch.
            return gson.fromJson(content, root);
        } catch (Exception e) {
            Logger.e("JsonHelper", "[fromJson_class] fail", e);
        }
        return null;
    }

    public static <T> T fromJson(String content, Type root) {
        LogInjectManager.info("Inject_JsonHelper","fromJson",content,root);
        try {
            return gson.fromJson(content, root);
        } catch (Exception e) {
            Logger.e("JsonHelper", "[fromJson_type] fail", e);
        }
        return null;
    }

    /** The name YYHttpService calls fromJson with a Type by: null when the content does not parse. */
    public static <T> T fromJsonType(String content, Type type) {
        return fromJson(content, type);
    }

    /**
     * The raw Class gives an untyped Object that callers must cast. The reader is not closed here.
     */
    public static Object fromReader(Reader reader, Class root) {
        LogInjectManager.info("Inject_JsonHelper","fromJson",reader,root);
        try {
            return gson.fromJson(reader, root);
        } catch (Exception e) {
            Logger.e("JsonHelper", "[fromJson_type] fail", e);
        }
        return null;
    }

    public static String toJson(Object root) {
        LogInjectManager.info("Inject_JsonHelper","toJson",root);
        try {
            return gson.toJson(root);
        } catch (Exception e) {
            Logger.e("JsonHelper", "[fromJson_class] fail", e);
        }
        // The empty string, not null, signals a serialization failure.
        return "";
    }
}
